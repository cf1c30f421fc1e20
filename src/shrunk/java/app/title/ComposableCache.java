/*
 * Holds one ComposableLambda around BackButtonContent, created once when the class loads and then
 * shared.
 */
package app.title;

import app.composable.ComposableLambda;

public abstract class ComposableCache {
    public static final ComposableLambda cachedLambda = new ComposableLambda(-1391450085, BackButtonContent.INSTANCE, false);
}
