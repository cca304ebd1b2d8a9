package com.talsarex.bigdoctor.module.event;

/**
 * Asks the home screen to show the tab at index (0 find, 1 buy, 2 look, 3 mine).
 */
public class ShowTabEvent {

    /**
     * Set only in the constructor, so every receiver of one event sees the same index.
     */
    private int index;

    public ShowTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
