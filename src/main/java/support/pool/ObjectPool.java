/*
 * Keeps up to a fixed number of spare objects as a stack: release pushes an object onto the end of
 * elements and acquire pops the most recent one. In mode 0 release accepts any object while space
 * remains; in every other mode it first rejects an object already held, compared by identity.
 */
package support.pool;

public class ObjectPool{
    public final Object[] elements;
    public int size;
    public final int mode;

    /**
     * Both branches do the same work; a size of zero or less throws before the array is made.
     */
    public ObjectPool(int maxPoolSize, int  mode) {
        this.mode = mode;
        switch (mode){
            default:
                if (maxPoolSize<=0) throw new IllegalArgumentException("The max pool size must be > 0");
                this.elements = new Object[maxPoolSize];
                break;
            case 1:
                if (maxPoolSize<=0) throw new IllegalArgumentException("The max pool size must be > 0");
                this.elements = new Object[maxPoolSize];
                return;
        }
    }

    /**
            * 获取一个对象实例，如果对象池为空则返回null
     */
    public Object acquire() {
        switch (this.mode){
            default:
                if (size > 0) {
                    // Pops from the top and clears the slot so the pool stops holding the object;
                    // with size 3 it returns elements[2] and leaves size 2.
                    Object element = elements[--size];
                    elements[size] = null;
                    return element;
                }
                return null;
            case 1:
                if (size > 0) {
                    Object element = elements[--size];
                    elements[size] = null;
                    return element;
                }
                return null;
        }

    }

    public boolean release(Object element) {
        switch (this.mode){
            case 0:
                if (size < elements.length) {
                    elements[size++] = element;
                    return true;
                } else {
                    // A full pool returns false and keeps nothing, leaving the object with the
                    // caller.
                    return false;
                }
            default:
                for (int i = 0; i < size; i++) {
                    // == compares identity, so an equal but distinct object is still accepted.
                    if (elements[i] == element) {
                        throw new IllegalStateException("Already in the pool!");
                    }
                }
                if (size < elements.length) {
                    elements[size++] = element;
                    return true;
                } else {
                    return false;
                }
        }

    }
}
