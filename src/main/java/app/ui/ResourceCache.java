/*
 * Holds three pools, each built with a capacity argument of 256, and an array of 32 Variable
 * slots. Everything is created in the constructor, and the slots start out null.
 */
package app.ui;

public class ResourceCache {

    public Pool<Row> textureCache;

    public Pool<Row> bitmapCache;

    public Pool<Variable> pathCache;

    public Variable[] slots;

    public ResourceCache() {
        textureCache = new BoundedPool<>(256);
        bitmapCache = new BoundedPool<>(256);
        pathCache = new BoundedPool<>(256);
        slots = new Variable[32];
    }
}
