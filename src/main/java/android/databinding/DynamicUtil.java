package android.databinding;

public class DynamicUtil {
    /**
     * A null Long becomes 0 instead of throwing on unboxing.
     */
    public static long safeUnbox(java.lang.Long boxed) {
        return boxed == null ? 0L : (long)boxed;
    }
}
