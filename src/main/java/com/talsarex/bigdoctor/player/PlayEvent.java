/*
 * Carries a play-state flag, fixed at construction, and a position that stays 0 unless setPosition
 * is called.
 */
package com.talsarex.bigdoctor.player;

public class PlayEvent {
    private boolean isPlaying;
    private int position;

    public PlayEvent(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
