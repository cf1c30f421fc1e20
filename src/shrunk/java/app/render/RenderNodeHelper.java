/*
 * Stateless singleton whose release passes a RenderNode to ViewHelper.discardRenderNode.
 */
package app.render;

import android.graphics.RenderNode;

import app.compat.ViewHelper;
import app.graphics.RenderScope;

public final class RenderNodeHelper {
    public static final RenderNodeHelper INSTANCE = new RenderNodeHelper();

    public final void release(RenderNode renderNode, RenderScope renderScope) {
        ViewHelper.discardRenderNode(renderNode);
    }
}
