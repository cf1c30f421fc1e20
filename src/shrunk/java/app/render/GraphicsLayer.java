/*
 * Implements LayerProperties on top of a LayerView added as a child of a ContainerView, so layer
 * properties become view properties. Each setter stores its value in a field and forwards it to
 * the view, and getters return the field; camera distance and matrix are the exceptions, read back
 * from the view. Size, position and pivot map onto view layout. Clipping is tracked by
 * clipRequested, hasOutline and clipDirty and is only turned into clip bounds in draw.
 * recordDrawing gives the view its drawing inputs and renders it through the shared placeholder
 * canvas; draw then has the container draw the view on hardware-accelerated canvases.
 */
package app.render;

import app.bits.BitMask;
import app.block.LayerBlock;
import app.compat.ViewHelper;
import app.container.ContainerView;
import app.data.Density;
import app.data.LayoutDirection;
import app.data.SizeUtils;
import app.draw.DrawParams;
import app.geometry.Offset;
import app.graphics.CanvasHolder;
import app.graphics.CanvasState;
import app.graphics.CanvasUtils;
import app.graphics.ColorUtils;
import app.graphics.ComposeCanvas;
import app.graphics.GraphicsDefaults;
import app.pivot.PivotUtils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;

public final class GraphicsLayer implements LayerProperties {
    public final ContainerView container;
    public final CanvasHolder canvasHolder;
    public final LayerView view;
    /**
     * Source of densityDpi for converting camera distance.
     */
    public final Resources resources;
    /**
     * Reused by draw for the clip bounds, so no new Rect is made per frame.
     */
    public final Rect clipRect;
    /**
     * Packed size with width in the high 32 bits and height in the low 32 bits; it is 0 until
     * setPosition runs.
     */
    public long size;
    public final int compositingMode;
    /**
     * True when the pivot was centred by hand below API 28, so setPosition must re-centre it when
     * the size changes.
     */
    public boolean manualPivot;
    public int blendMode;
    /**
     * Set when the clip bounds must be recomputed in the next draw.
     */
    public boolean clipDirty;
    /**
     * A clip asked for while there is no outline, so it is applied as clip bounds rather than
     * clip-to-outline.
     */
    public boolean clipRequested;
    public float alpha;
    public float scaleX;
    public float scaleY;
    public boolean hasOutline;
    /**
     * Last position, used by setPosition to shift the view by the difference instead of laying it
     * out again.
     */
    public int left;
    public int top;
    public float translationX;
    public float translationY;
    public float elevation;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public long ambientShadowColor;
    public long spotShadowColor;
    /**
     * One placeholder canvas shared by every instance, swapped into the canvas holder by
     * recordDrawing.
     */
    public static final PlaceholderCanvas placeholderCanvas = new PlaceholderCanvas();

    public GraphicsLayer(ContainerView containerView) {
        CanvasHolder holder = new CanvasHolder();
        DrawParams params = new DrawParams();
        this.container = containerView;
        this.canvasHolder = holder;
        LayerView view = new LayerView(containerView, holder, params);
        this.view = view;
        this.resources = containerView.getResources();
        this.clipRect = new Rect();
        // The view is attached at construction; recordDrawing re-adds it if it has since been
        // removed.
        containerView.addView(view);
        view.setClipBounds(null);
        this.size = 0L;
        View.generateViewId();
        // Fixed at 3; setBlendMode checks it when choosing the layer type.
        this.compositingMode = 3;
        this.blendMode = 0;
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        // Both shadow colours start as GraphicsDefaults.UNSPECIFIED and change only on API 28 and
        // later.
        long defaults = GraphicsDefaults.UNSPECIFIED;
        this.ambientShadowColor = defaults;
        this.spotShadowColor = defaults;
    }

    @Override // app.render.LayerProperties
    public float getAlpha() {
        return this.alpha;
    }

    @Override // app.render.LayerProperties
    public float getCameraDistance() {
        // The view keeps camera distance in pixels, and dividing by densityDpi gives back the
        // value passed to setCameraDistance. For example, 8 at 420 dpi is stored as 3360 and read
        // back as 8.
        return this.view.getCameraDistance() / this.resources.getDisplayMetrics().densityDpi;
    }

    @Override // app.render.LayerProperties
    public long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override // app.render.LayerProperties
    public float getElevation() {
        return this.elevation;
    }

    @Override // app.render.LayerProperties
    public int getBlendMode() {
        return this.blendMode;
    }

    @Override // app.render.LayerProperties
    public int getCompositingMode() {
        return this.compositingMode;
    }

    @Override // app.render.LayerProperties
    public long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    @Override // app.render.LayerProperties
    public float getRotationX() {
        return this.rotationX;
    }

    @Override // app.render.LayerProperties
    public float getRotationY() {
        return this.rotationY;
    }

    @Override // app.render.LayerProperties
    public float getRotationZ() {
        return this.rotationZ;
    }

    @Override // app.render.LayerProperties
    public float getScaleX() {
        return this.scaleX;
    }

    @Override // app.render.LayerProperties
    public float getScaleY() {
        return this.scaleY;
    }

    @Override // app.render.LayerProperties
    public float getTranslationX() {
        return this.translationX;
    }

    @Override // app.render.LayerProperties
    public Matrix getMatrix() {
        return this.view.getMatrix();
    }

    @Override // app.render.LayerProperties
    public float getTranslationY() {
        return this.translationY;
    }

    @Override // app.render.LayerProperties
    public void setElevation(float f) {
        this.elevation = f;
        this.view.setElevation(f);
    }

    @Override // app.render.LayerProperties
    public void setClip(boolean z) {
        // With an outline, the view clips to it directly. Without one, the request is kept in
        // clipRequested and becomes clip bounds in the next draw, which clipDirty forces.
        this.clipRequested = z && !this.hasOutline;
        this.clipDirty = true;
        this.view.setClipToOutline(z && this.hasOutline);
    }

    @Override // app.render.LayerProperties
    public void setPosition(long size, int left, int top) {
        // A new size needs a full layout, while an unchanged size only needs the view shifted. For
        // example, size (200 << 32) | 100 lays the view out from (left, top) to (left + 200, top +
        // 100).
        if (!SizeUtils.isSame(this.size, size)) {
            // The clip bounds cover the whole view, so a resize while clipping makes them stale.
            if (isClipping()) {
                this.clipDirty = true;
            }
            int width = (int) (size >> 32);
            int height = (int) (size & 4294967295L);
            this.view.layout(left, top, left + width, top + height);
            this.size = size;
            // Keeps a hand-set pivot centred at the new size; width 200 and height 100 give pivot
            // (100, 50).
            if (this.manualPivot) {
                this.view.setPivotX(width / 2.0f);
                this.view.setPivotY(height / 2.0f);
            }
        } else {
            int i = this.left;
            LayerView layerView = this.view;
            // Moving from left 10 to left 30 shifts the view by 20 without a relayout.
            if (i != left) {
                layerView.offsetLeftAndRight(left - i);
            }
            int i2 = this.top;
            if (i2 != top) {
                layerView.offsetTopAndBottom(top - i2);
            }
        }
        // Stored in both branches, so the next call measures its shift from here.
        this.left = left;
        this.top = top;
    }

    @Override // app.render.LayerProperties
    public void setPivot(long pivot) {
        // An unspecified pivot means the centre. On API 28 and later the view is reset to its
        // default pivot; earlier versions set half the size and flag manualPivot so resizes keep
        // it centred.
        if (PivotUtils.isUnspecified(pivot)) {
            if (Build.VERSION.SDK_INT >= 28) {
                this.view.resetPivot();
                return;
            }
            this.manualPivot = true;
            this.view.setPivotX((int) (this.size >> 32) / 2.0f);
            this.view.setPivotY((int) (this.size & 4294967295L) / 2.0f);
            return;
        }
        // An explicit pivot is not re-centred on resize.
        this.manualPivot = false;
        this.view.setPivotX(Offset.getX(pivot));
        this.view.setPivotY(Offset.getY(pivot));
    }

    @Override // app.render.LayerProperties
    public void setOutline(Outline outline, long size) {
        this.view.outline = outline;
        // invalidateOutline makes the view fetch the new outline.
        this.view.invalidateOutline();
        boolean isClipping = isClipping();
        LayerView layerView = this.view;
        // If clipping was on and an outline now exists, clipping moves to the outline. Any pending
        // clip-bounds request is dropped and marked dirty, so draw clears the bounds.
        if (isClipping && outline != null) {
            layerView.setClipToOutline(true);
            if (this.clipRequested) {
                this.clipRequested = false;
                this.clipDirty = true;
            }
        }
        // Updated last, so isClipping above still sees the earlier state.
        this.hasOutline = outline != null;
    }

    @Override // app.render.LayerProperties
    public void setAlpha(float f) {
        this.alpha = f;
        this.view.setAlpha(f);
    }

    @Override // app.render.LayerProperties
    public void setAmbientShadowColor(long color) {
        // Below API 28 the call is ignored, and the getter keeps returning the earlier value.
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = color;
            this.view.setOutlineAmbientShadowColor(ColorUtils.toArgb(color));
        }
    }

    @Override // app.render.LayerProperties
    public void setCameraDistance(float f) {
        // Stored in pixels by multiplying by densityDpi; getCameraDistance divides it back.
        this.view.setCameraDistance(f * this.resources.getDisplayMetrics().densityDpi);
    }

    @Override // app.render.LayerProperties
    public void setSpotShadowColor(long color) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = color;
            this.view.setOutlineSpotShadowColor(ColorUtils.toArgb(color));
        }
    }

    @Override // app.render.LayerProperties
    public void setRotationX(float f) {
        this.rotationX = f;
        this.view.setRotationX(f);
    }

    @Override // app.render.LayerProperties
    public void setRotationY(float f) {
        this.rotationY = f;
        this.view.setRotationY(f);
    }

    @Override // app.render.LayerProperties
    public void setRotationZ(float f) {
        this.rotationZ = f;
        this.view.setRotation(f);
    }

    @Override // app.render.LayerProperties
    public void setScaleX(float f) {
        this.scaleX = f;
        this.view.setScaleX(f);
    }

    @Override // app.render.LayerProperties
    public void setScaleY(float f) {
        this.scaleY = f;
        this.view.setScaleY(f);
    }

    @Override // app.render.LayerProperties
    public void setTranslationX(float f) {
        this.translationX = f;
        this.view.setTranslationX(f);
    }

    @Override // app.render.LayerProperties
    public void setTranslationY(float f) {
        this.translationY = f;
        this.view.setTranslationY(f);
    }

    /**
     * With bit 1 the view gets a hardware layer (LAYER_TYPE_HARDWARE); otherwise it gets no layer
     * (LAYER_TYPE_NONE). The compositing-layer flag is false only in the bit-2 branch.
     */
    public final void updateLayerType(int mode) {
        boolean usingRenderNode = true;
        if (BitMask.has(mode, 1)) {
            this.view.setLayerType(2, null);
        } else {
            if (BitMask.has(mode, 2)) {
                usingRenderNode = false;
                this.view.setLayerType(0, null);
            } else {
                this.view.setLayerType(0, null);
            }
        }
        this.view.setCanUseCompositingLayer$ui_graphics_release(usingRenderNode);
    }

    @Override // app.render.LayerProperties
    public void setBlendMode(int blendMode) {
        this.blendMode = blendMode;
        // blendMode is stored as given. The layer type follows it only when bit 1 is clear and the
        // compositing mode matches 3; otherwise updateLayerType(1) is used.
        if (!BitMask.has(blendMode, 1) && ColorUtils.modeEquals(this.compositingMode, 3)) {
            updateLayerType(this.blendMode);
        } else {
            updateLayerType(1);
        }
    }

    @Override // app.render.LayerProperties
    public void discardDisplayList() {
        // Does nothing below API 31.
        if (Build.VERSION.SDK_INT >= 31) {
            ViewHelper.discardDisplayList(this.view);
        }
    }

    public final boolean isClipping() {
        // Clipping is on when there is a pending clip-bounds request or when the view clips to its
        // outline.
        return this.clipRequested || this.view.getClipToOutline();
    }

    @Override // app.render.LayerProperties
    public void draw(ComposeCanvas canvas) {
        Rect rect;
        // Clip bounds are recomputed only when marked dirty. They become the full view rect (0, 0,
        // width, height) when clipping without an outline; otherwise they become null, which
        // removes them and leaves any clipping to the outline.
        if (this.clipDirty) {
            LayerView layerView = this.view;
            if (isClipping() && !this.hasOutline) {
                Rect rect2 = this.clipRect;
                rect2.left = 0;
                rect2.top = 0;
                rect2.right = layerView.getWidth();
                rect2.bottom = layerView.getHeight();
                rect = rect2;
            } else {
                rect = null;
            }
            layerView.setClipBounds(rect);
        }
        // The view is drawn only onto a hardware-accelerated canvas; on any other canvas, draw
        // does nothing further.
        boolean z = CanvasUtils.toAndroidCanvas(canvas).isHardwareAccelerated();
        LayerView layerView2 = this.view;
        if (z) {
            long drawingTime = layerView2.getDrawingTime();
            this.container.drawChild(canvas, layerView2, drawingTime);
        }
    }

    @Override // app.render.LayerProperties
    public final void recordDrawing(Density density, LayoutDirection layoutDirection, DrawContext drawContext, LayerBlock block) {
        LayerView layerView = this.view;
        ViewParent parent = layerView.getParent();
        ContainerView containerView = this.container;
        // A view that was removed is re-added before use.
        if (parent == null) {
            containerView.addView(layerView);
        }
        // The view draws later using these inputs.
        layerView.density = density;
        layerView.layoutDirection = layoutDirection;
        layerView.block = block;
        layerView.drawContext = drawContext;
        // Rendering through drawChild happens only while the view is attached to a window;
        // otherwise only the inputs are updated.
        if (layerView.isAttachedToWindow()) {
            layerView.setVisibility(4);
            layerView.setVisibility(0);
            CanvasHolder holder = this.canvasHolder;
            PlaceholderCanvas placeholderCanvas2 = placeholderCanvas;
            CanvasState canvasState = holder.state;
            // The holder's canvas is swapped for the placeholder so drawChild records the
            // view's content, and the original canvas is put back afterwards, even when drawing
            // throws.
            Canvas original = canvasState.canvas;
            try {
                canvasState.canvas = placeholderCanvas2;
                long drawingTime = layerView.getDrawingTime();
                containerView.drawChild(canvasState, layerView, drawingTime);
            } catch (Throwable th) {
            } finally {
                holder.state.canvas = original;
            }
        }
    }

    @Override // app.render.LayerProperties
    public void remove() {
        // removeViewInLayout detaches the view without requesting a new layout; recordDrawing
        // re-attaches it when needed.
        this.container.removeViewInLayout(this.view);
    }
}
