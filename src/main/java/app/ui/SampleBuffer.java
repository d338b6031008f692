/*
 * Holds up to ten slots, each pairing an id with a triple of floats, plus assorted state. toString
 * walks only the first count slots and appends each id and its three floats after label.
 */
package app.ui;

import java.lang.reflect.Array;
import java.util.Arrays;

public abstract class SampleBuffer {
    public int count;
    public long timestamp;
    public int index = 0;
    public int[] ids = new int[10];
    /**
     * One float row of length 3 per id slot, so samples[i] pairs with ids[i].
     */
    public float[][] samples = ((float[][]) Array.newInstance(Float.TYPE, ids.length, 3));
    public float[] scalars = new float[3];
    public boolean dirty = false;
    public String label;
    public float lastValue = Float.NaN;
    public Curve source;

    @Override
    public String toString() {
        // With count 0 the label itself is returned. Otherwise the first append turns a null label
        // into the text "null" before the entries.
        String result = this.label;
        int i = 0;
        while (i < this.count) {
            StringBuilder sb = new StringBuilder();
            sb.append(result);
            sb.append("[");
            sb.append(this.ids[i]);
            sb.append(" , ");
            sb.append(Arrays.toString(this.samples[i]));
            sb.append("] ");
            result = sb.toString();
            i++;
        }
        return result;
    }
}
