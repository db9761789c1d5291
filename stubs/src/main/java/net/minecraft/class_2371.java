// Stand-in for Minecraft's DefaultedList (class_2371), so the mod runs outside the game.
package net.minecraft;

public class class_2371<E> extends java.util.AbstractList<E> {
    private final java.util.List<E> delegate;
    private final E defaultValue;

    class_2371(java.util.List<E> delegate, E defaultValue) {
        this.delegate = delegate;
        this.defaultValue = defaultValue;
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public E set(int index, E element) {
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        delegate.add(index, element);
    }

    @Override
    public E remove(int index) {
        return delegate.remove(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public void clear() {
        if (defaultValue == null) {
            delegate.clear();
        } else {
            for (int i = 0; i < size(); i++) delegate.set(i, defaultValue);
        }
    }

    /**
     * The game's version rejects a null default, and its set and add reject null elements; this
     * stub checks neither.
     */
    public static <E> class_2371<E> method_10213(int size, E defaultValue) { java.util.List<E> list = new java.util.ArrayList<>(java.util.Collections.nCopies(size, defaultValue)); return new class_2371<>(list, defaultValue); }
}
