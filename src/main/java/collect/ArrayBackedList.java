package collect;

/** A FixedList over its own array; length is its size. */
public final class ArrayBackedList extends FixedList {
    public final int length;
    private final Object[] elements;

    public ArrayBackedList(Object... elements) {
        this.elements = elements.clone();
        this.length = elements.length;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return length;
    }
}
