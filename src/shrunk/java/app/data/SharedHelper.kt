/*
 * Gathers many unrelated helpers around one untyped delegate field. Each constructor stores a
 * different kind of object in it, and each method casts it to the type it needs, so a method works
 * only on an instance built with the matching constructor; otherwise the cast throws. The kind
 * constructor's 4 creates the list that push and popMin keep as a max-heap with its largest value
 * at index 0. Kind 9 creates the k.x_2 map that add, remove and removeFromAll fill with either a
 * single value or a k.A_2 set per key. Other methods read the delegate as a view, as a state
 * holder updated by compare-and-set, or as G1.j_2 to look up cached bitmaps and check them against
 * a request.
 */
package app.data

import C.Z_2

import J.T_2
import J.X0_2
import J.k0_2

import W2.U_2

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager

import datastore.N_2
import datastore.P_2
import datastore.X_2

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReadWriteLock

import l1.i_2

/**
 * The methods marked override implement the four listed interfaces; everything else works directly
 * on delegate.
 */
class SharedHelper : O1.g_2, g1.h_2, i_2, n.t_2 {

    /**
     * Holds whatever the chosen constructor stored. It is public and mutable, so outside code can
     * replace it and change which methods will work.
     */
    @JvmField
    var delegate: Any? = null

    companion object {
        /**
         * Builds a result straight from a memory-cache hit. The bitmap becomes a BitmapDrawable
         * with the request's resources, and the source is reported as MEMORY_CACHE. The disk key
         * and sampled flag are read from the entry's extras, falling back to null and false when
         * missing or of another type. The last flag is true only when a chain is given and its g
         * is true.
         */
        @JvmStatic
        fun buildDrawableResult(chain: L1.j_2?, request: Q1.i_2, key: O1.a_2, cacheValue: O1.b_2): Q1.p_2 {
            val bitmap = cacheValue.a
            val resources: Resources = request.a.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val dataSource = I1.f.MEMORY_CACHE
            val diskKey = cacheValue.b["coil#disk_cache_key"] as? String
            val isSampled = cacheValue.b["coil#is_sampled"] as? Boolean ?: false
            T1.e_2.a
            val isPlaceholderCached = chain != null && chain.g
            return Q1.p_2(drawable, request, dataSource, key, diskKey, isSampled, isPlaceholderCached)
        }
    }

    /**
     * Stores obj unchanged. With a View or null it serves hideKeyboard and requestFocusSafely,
     * which both tolerate a null delegate.
     */
    constructor(obj: Any?) {
        this.delegate = obj
    }

    /**
     * Kinds not listed, such as 0, fall into else, whose argument depends on the API level: 3 from
     * API 28 on, 4 below. Kind 4 gives the list that push and popMin need, and kind 9 the map that
     * add, remove and removeFromAll need.
     */
    constructor(kind: Int) {
        when (kind) {
            4 -> {
                this.delegate = ArrayList<Any?>()
            }
            8 -> {
                // 10 is only the initial capacity of the SparseArray.
                this.delegate = SparseArray<Any?>(10)
            }
            9 -> {
                k.D.a
                this.delegate = k.x_2()
            }
            16 -> {
                this.delegate = CopyOnWriteArrayList<Any?>()
                HashMap<Any?, Any?>()
            }
            22 -> {
                this.delegate = AtomicInteger(0)
            }
            23 -> {
                this.delegate = W2.I_2.c(g1.Z_2.b)
            }
            25 -> {
                val timeUnit = TimeUnit.MINUTES
                this.delegate = o3.k_2(n3.e_2.h, timeUnit)
            }
            else -> {
                this.delegate = if (Build.VERSION.SDK_INT >= 28) {
                    A1.i_2(3)
                } else {
                    A1.i_2(4)
                }
            }
        }
    }

    constructor(source: O0.b_2) {
        this.delegate = m.H_2(m.L_2.a, source)
    }

    constructor(store: androidx.lifecycle.T_2, factory: androidx.lifecycle.P_2, defaultCreationExtras: q1.b_2) {
        this.delegate = b2.e_2(store, factory, defaultCreationExtras)
    }

    constructor()

    /**
     * Reads the holder's value once. If it is not an X_2, the cast throws rather than returning
     * null.
     */
    fun getCurrentState(): X_2 {
        return (this.delegate as U_2).value as X_2
    }

    /**
     * When emojiCompat.b() is 1, returns a finished K0.j_2(true). Otherwise it returns loaded and
     * arranges for a callback built from loaded and this to receive the load state. The callback
     * is either registered or, if the state is already 1 or 2, posted to the handler.
     */
    public fun initFuture(): X0_2 {
        val emojiCompat = l1.j_2.a()
        val state: X0_2
        if (emojiCompat.b() == 1) {
            state = K0.j_2(true)
        } else {
            val loaded: k0_2 = J.d_2.K(false, J.X_2.i)
            val callback = K0.f(loaded, this)
            (emojiCompat.a as ReadWriteLock).writeLock().lock()
            try {
                if (emojiCompat.c != 1 && emojiCompat.c != 2) {
                    emojiCompat.b.add(callback)
                } else {
                    // Already finished loading: notify the callback on the main handler.
                    val handler: Handler = emojiCompat.d
                    val loadState = emojiCompat.c
                    val callbacks = Arrays.asList(callback)
                    // The post carries a one-element list, so only this callback is notified, and
                    // on the handler's thread instead of the caller's.
                    handler.post(l1.h_2(callbacks, loadState, null))
                }
            } finally {
                (emojiCompat.a as ReadWriteLock).writeLock().unlock()
            }
            state = loaded
        }
        return state
    }

    /**
     * Returns the cached value for key only if request.n.d is set and the hit passes every check
     * below; any failed check gives null, not a partial result.
     */
    fun findCachedBitmap(request: Q1.i_2, key: O1.a_2, size: R1.g_2, scale: R1.f): O1.b_2? {
        if (!request.n.d) {
            return null
        }
        val memoryCache = (this.delegate as G1.j_2).c.value as O1.c_2?
        var cacheValue: O1.b_2?
        if (memoryCache != null) {
            // The strong cache is tried first; only a miss there falls back to the weak entries.
            cacheValue = memoryCache.a.c(key)
            if (cacheValue == null) {
                // Fall back to the weak cache and take the first bitmap that is still alive.
                val weakCache = memoryCache.b
                // The weak cache's map and counter are read and changed under its own lock.
                synchronized(weakCache) {
                    val entries = (weakCache.c as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                    cacheValue = null
                    if (entries != null) {
                        val count = entries.size
                        for (i in 0 until count) {
                            val entry = entries[i] as O1.f
                            // A weak reference whose bitmap was collected yields null and the next
                            // entry is tried; the first live one wins.
                            val bitmap = entry.b.get() as Bitmap?
                            val candidate = if (bitmap != null) O1.b_2(bitmap, entry.c) else null
                            if (candidate != null) {
                                cacheValue = candidate
                                break
                            }
                        }
                        // b is compared before it is incremented, so weakCache.b() first runs on
                        // the lookup where the count was already 10.
                        if (weakCache.b++ >= 10) {
                            weakCache.b()
                        }
                    }
                }
            }
        } else {
            cacheValue = null
        }
        val value = cacheValue
        if (value != null) {
            val bitmap = value.a
            val config = bitmap.config
            // A bitmap without a config is treated as ARGB_8888 for this check.
            val isHardware = s3.l_2.L(config ?: Bitmap.Config.ARGB_8888)
            var isValid = true
            // Rejects the hit when L reports true for the config and request.k is false.
            if (!(!isHardware || request.k)) {
                isValid = false
            } else {
                val isSampled = value.b["coil#is_sampled"] as? Boolean ?: false
                run sizeCheck@{
                    // For the size R1.g_2.c, any unsampled bitmap is accepted whatever its
                    // dimensions, while a sampled one is rejected.
                    if (size == R1.g_2.c) {
                        if (isSampled) {
                            isValid = false
                        }
                    } else {
                        // When the key records a transformation size, the decision rests only on
                        // whether its text equals size.toString(), with no pixel comparison.
                        val transformationSize = key.e["coil#transformation_size"] as String?
                        if (transformationSize != null) {
                            isValid = transformationSize == size.toString()
                        } else {
                            val width = bitmap.width
                            val height = bitmap.height
                            val widthDimension = size.a
                            // A dimension that is not R1.a_2 counts as Int.MAX_VALUE, which the
                            // exact branch below treats as matching any bitmap size.
                            val targetWidth = if (widthDimension is R1.a_2) widthDimension.e else Int.MAX_VALUE
                            val heightDimension = size.b
                            val targetHeight = if (heightDimension is R1.a_2) heightDimension.e else Int.MAX_VALUE
                            val multiplier = K2.a_2.V(width, height, targetWidth, targetHeight, scale)
                            val allowInexact = T1.d_2.a(request)
                            if (allowInexact) {
                                // In inexact mode the multiplier is capped at 1, and matching
                                // either axis within one pixel is enough. Example: a 400x200
                                // bitmap with a multiplier of 0.25 scales to 100 wide, so a
                                // 100x100 target is accepted through the width.
                                val downsampleMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                                if (Math.abs(targetWidth - width * downsampleMultiplier) <= 1.0 || Math.abs(targetHeight - downsampleMultiplier * height) <= 1.0) {
                                    return@sizeCheck
                                }
                            } else if ((targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE || Math.abs(targetWidth - width) <= 1) &&
                                (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE || Math.abs(targetHeight - height) <= 1)) {
                                // Exact mode needs both axes to match within one pixel, unbounded
                                // ones aside. For example, a 200x100 bitmap passes for a 201-wide
                                // target with unbounded height, since |201 - 200| = 1.
                                return@sizeCheck
                            }
                            // Falling through here still accepts the bitmap unless the multiplier
                            // is not 1 in exact mode, or is above 1 for a sampled bitmap.
                            if (multiplier != 1.0 && !allowInexact || multiplier > 1.0 && isSampled) {
                                isValid = false
                            }
                        }
                    }
                }
            }
            if (isValid) {
                return value
            }
        }
        return null
    }

    // Inserts into the max-heap unless the value is already at its first or last slot.
    fun push(value: Int) {
        // The instance must come from kind 4 or otherwise hold a MutableList<Int>. The heap keeps
        // each parent at least as large as its children.
        val list = this.delegate as MutableList<Int>
        // Only these two slots are checked, so a duplicate deeper in the heap is still inserted;
        // popMin later removes all copies once they reach the top.
        if (list.isNotEmpty() && (list[0] == value || list[list.size - 1] == value)) {
            return
        }
        var index = list.size
        list.add(value)
        while (index > 0) {
            // The parent of index i is (i - 1) / 2 for i above 0: index 5 gives (6 ushr 1) - 1 =
            // 2, and index 2 gives 0.
            val parent = ((index + 1) ushr 1) - 1
            val parentValue = list[parent]
            // Equal values stop the climb, so the new value settles below an equal parent.
            if (value <= parentValue) {
                break
            }
            // Parents are shifted down into the hole instead of swapped, and the value is written
            // once, at its final index, after the loop.
            list[index] = parentValue
            index = parent
        }
        list[index] = value
    }

    // Adds a value to the key's entry, turning a single value into a set when needed.
    fun add(key: Any, scope: Any) {
        val map = this.delegate as k.x_2
        // A negative result marks a missing key, and its bitwise inverse is the slot where key and
        // value are then written into map.b and map.c.
        val index = map.d(key)
        val absent = index < 0
        val existing = if (absent) null else map.c[index]
        var value: Any = scope
        if (existing != null) {
            if (existing is k.A_2) {
                existing.a(scope)
                value = existing
            } else if (existing !== scope) {
                val set = k.A_2()
                set.a(existing)
                set.a(scope)
                value = set
            } else {
                value = existing
            }
        }
        if (absent) {
            val insertIndex = index.inv()
            map.b[insertIndex] = key
            map.c[insertIndex] = value
        } else {
            map.c[index] = value
        }
    }

    fun setCursorMode(coordinates: I0.A_2, position: Long, isStartHandle: Boolean, adjustment: C.r_2) {
        // The query and the update go to the same Z_2 delegate, so the mode passed to n follows
        // from the result just computed for this position.
        val mode = if (C0.J_2.b(Z_2.a(this.delegate as Z_2, coordinates, position, isStartHandle, false, adjustment, false))) {
            y.F_2.Cursor
        } else {
            y.F_2.Selection
        }
        (this.delegate as Z_2).n(mode)
    }

    override fun a(callback: k3.w_2) {
        val threadFactory = l1.a_2("EmojiCompatInitializer")
        // Core size 0, at most one thread, and a 15-second keep-alive with core timeout allowed,
        // so the single worker thread ends once idle for 15 seconds. Further tasks wait in the
        // unbounded deque.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(l1.l_2(this, callback, executor))
    }

    override fun b(key: O1.a_2, bitmap: Bitmap, extras: Map<String, Any>) {
        // The size is computed from the bitmap before the call and passed along with the key,
        // bitmap and extras.
        val size = s3.l_2.A(bitmap)
        (this.delegate as O.m_2).h(key, bitmap, extras, size)
    }

    override fun c(key: O1.a_2): O1.b_2? {
        return null
    }

    /**
     * The index is ignored; every call returns the same delegate, cast to n.E.
     */
    override fun get(index: Int): n.D {
        return this.delegate as n.E
    }

    override fun d(): W2.g_2 {
        return (this.delegate as g1.h_2).d()
    }

    override fun e(transform: H2.e_2, continuation: A2.j_2): Any? {
        // Only e wraps its argument, in k1.c_2 with a null second argument, before forwarding; d
        // forwards with no change.
        val wrapped = k1.c_2(transform, null)
        return (this.delegate as g1.h_2).e(wrapped, continuation)
    }

    fun onCleared(): Unit {
    }

    /**
     * Returns null when no keyer accepts data. The request's parameters only matter when there are
     * some.
     */
    fun resolveCacheKey(request: Q1.i_2, data: Any, options: Q1.m_2, eventListener: G1.c_2): O1.a_2? {
        val keyers = (this.delegate as G1.j_2).f.c
        val count = keyers.size
        var i = 0
        var base: String?
        // The first keyer accepting the data type and producing a key wins.
        while (true) {
            if (i >= count) {
                base = null
                break
            }
            val pair = keyers[i] as u2.i_2
            val keyer = pair.d as M1.b_2
            // isAssignableFrom lets a keyer registered for a supertype accept subclasses, and a
            // keyer returning null lets later ones try.
            if ((pair.e as Class<*>).isAssignableFrom(data.javaClass)) {
                base = keyer.a(data, options)
                if (base != null) {
                    break
                }
            }
            i++
        }
        if (base == null) {
            return null
        }
        val parameters = request.x.d
        val empty = parameters.isEmpty()
        val emptyMap = v2.u_2.d
        val map: Map<*, *>
        if (empty) {
            map = emptyMap
        } else {
            map = LinkedHashMap<Any?, Any?>()
            val iterator = parameters.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next().value!!
                throw ClassCastException()
            }
        }
        if (map.isEmpty()) {
            return O1.a_2(base, emptyMap)
        }
        val extras = v2.y_2.B(map)
        return O1.a_2(base, extras)
    }

    override fun f(level: Int) {
    }

    // Removes the value from the key's entry and drops the key once nothing is left.
    fun remove(key: Any, scope: Any): Boolean {
        val map = this.delegate as k.x_2
        // A missing key returns false without touching the map.
        val existing = map.e(key) ?: return false
        if (existing is k.A_2) {
            // The key is dropped only when j removed something and g() then holds, so a set that
            // still has other values stays.
            val removed = existing.j(scope)
            if (removed && existing.g()) {
                map.g(key)
            }
            return removed
        }
        var removed = false
        // Unlike add, which compares by identity, a bare value is matched here with ==, so an
        // equal but different object also removes the key.
        if (existing == scope) {
            map.g(key)
            removed = true
        }
        return removed
    }

    // Walks every occupied slot of the map and removes the scope from each entry.
    fun removeFromAll(scope: Any) {
        val map = this.delegate as k.x_2
        val metadata = map.a
        // Each metadata long covers eight slots, one byte per slot, and the loop visits the words
        // from 0 up to lastIndex, which is size - 2.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Words that fail this mask test are skipped without looking at their slots.
                if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // Worked numbers: for i below lastIndex, (i - lastIndex).inv() is
                    // non-negative, so its ushr 31 is 0 and count is 8. For i equal to lastIndex
                    // the inverse is -1, ushr 31 gives 1, and count is 7.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A slot byte under 128 is handled as occupied. Its value index is word *
                        // 8 + position; for example, word 2, position 3 gives 19.
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val value = map.c[index]
                            // A set loses the scope and frees its slot only if g() then holds. A
                            // bare value is freed only when it is the same instance as scope.
                            val isEmpty = if (value is k.A_2) {
                                value.j(scope)
                                value.g()
                            } else {
                                value === scope
                            }
                            if (isEmpty) {
                                map.h(index)
                            }
                        }
                        slot = slot shr 8
                    }
                    // A count of 7 only occurs on the last word, so the walk ends there.
                    if (count != 8) {
                        return
                    }
                }
                if (i == lastIndex) {
                    return
                }
                i++
            }
        }
    }

    fun hideKeyboard() {
        // A null delegate is ignored. Hiding uses the view's window token, so the request applies
        // to the window the view is attached to.
        val view = this.delegate as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun translateBy(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (this.delegate as b2.e_2).k()
        canvas.s(b0.c_2.d(pivot), b0.c_2.e(pivot))
        canvas.e(scaleX, scaleY)
        canvas.s(-b0.c_2.d(pivot), -b0.c_2.e(pivot))
    }

    fun getSnapshot(): J1.i_2? {
        val holder = this.delegate as T_2
        val cache = holder.d as J1.g_2
        // holder.a(true) and the lookup by (holder.b as J1.c_2).a both happen under the cache's
        // lock. A miss gives null rather than an empty snapshot.
        val entry = synchronized(cache) {
            holder.a(true)
            cache.e((holder.b as J1.c_2).a)
        }
        return if (entry != null) J1.i_2(entry) else null
    }

    fun requestFocusSafely() {
        val view = this.delegate as View? ?: return
        var target: View?
        if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            target = view.rootView.findFocus()
        } else {
            view.requestFocus()
            target = view
        }
        if (target == null) {
            // Falls back to the root's content view when nothing is focused.
            target = view.rootView.findViewById<View>(android.R.id.content)
        }
        // Nothing is posted unless the target's window has focus.
        if (target != null && target.hasWindowFocus()) {
            target.post(F.t_2(target, 7))
        }
    }

    fun resizeBy(left: Float, top: Float, right: Float, bottom: Float) {
        val drawScope = this.delegate as b2.e_2
        val canvas = drawScope.k()
        // The new size is the current size minus left + right and top + bottom. For example,
        // 100x50 with left 10, right 20, top 5 and bottom 5 becomes 70x40.
        val newSize = s3.d_2.e(b0.f.d(drawScope.p()) - (right + left), b0.f.b(drawScope.p()) - (bottom + top))
        // The negated >= also rejects NaN, and the check runs before A, so a failure leaves the
        // size unchanged.
        if (!(b0.f.d(newSize) >= 0.0f) || !(b0.f.b(newSize) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        drawScope.A(newSize)
        canvas.s(left, top)
    }

    // Replaces the cached state unless it is final or holds a newer version.
    fun updateState(newState: X_2) {
        // Retries until k accepts the swap from the value read at the start of this pass. If
        // another writer changed it in the meantime, the choice is made again from the new value.
        do {
            val stateFlow = this.delegate as U_2
            val current = stateFlow.value
            val cached = current as X_2
            val updated = when {
                cached is P_2 || cached == g1.Z_2.b -> newState
                // Only a strictly larger a replaces a g1.c_2: with cached a = 3, a new state with
                // a = 3 is ignored, while one with a = 4 wins.
                cached is g1.c_2 -> if (newState.a > cached.a) newState else cached
                cached is N_2 -> cached
                else -> throw C1.c_2()
            }
        } while (!stateFlow.k(current, updated))
    }

    fun translate(dx: Float, dy: Float) {
        (this.delegate as b2.e_2).k().s(dx, dy)
    }

    // Removes every copy of the top value of the max-heap and returns it.
    fun popMin(): Int {
        val list = this.delegate as MutableList<Int>
        // An empty list never returns: J.d_2.w is called with the message, and a
        // NullPointerException follows.
        if (list.size <= 0) {
            J.d_2.w("Set is empty")
            throw NullPointerException()
        }
        val value = list[0]
        // The outer loop repeats while the new root equals the removed value, so every copy leaves
        // the heap and the value is returned once.
        while (list.isNotEmpty() && list[0] == value) {
            // The root slot takes v2.l_2.Y(list) and the last slot is removed before sifting down.
            list[0] = v2.l_2.Y(list)
            list.removeAt(list.size - 1)
            val size = list.size
            val half = list.size ushr 1
            var index = 0
            // Only the first size / 2 indices have children. For index i the children are 2i + 1
            // and 2i + 2, so 1 and 2 for the root.
            while (index < half) {
                val current = list[index]
                val right = (index + 1) * 2
                val left = right - 1
                val leftValue = list[left]
                if (right < size) {
                    val rightValue = list[right]
                    // The right child is chosen only when it is strictly larger than the left; on
                    // a tie, the left side is compared next.
                    if (rightValue > leftValue) {
                        if (rightValue > current) {
                            list[index] = rightValue
                            list[right] = current
                            index = right
                            continue
                        }
                        break
                    }
                }
                if (leftValue <= current) {
                    break
                }
                list[index] = leftValue
                list[left] = current
                index = left
            }
        }
        return value
    }
}
