package com.talsarex.bigdoctor.player;

import com.talsarex.bigdoctor.module.CatalogData;

import java.util.ArrayList;
import java.util.List;

/**
 * The songs Player plays, in list order, and the index of the one playing. The index is -1 until
 * a song is chosen or prepare() picks the first.
 */
public class PlayList {
    private List<CatalogData> songs = new ArrayList<>();
    /**
     * Counted when setSongs runs. It does not follow later changes to the list, which is kept, not
     * copied.
     */
    private int numOfSongs;
    private int playingIndex = -1;

    public List<CatalogData> getSongs() {
        return songs;
    }

    public void setSongs(ArrayList<CatalogData> songs) {
        // The list passed is kept, not copied, and null becomes an empty list so later calls never
        // see null. The playing index is left as it was, and prepare() brings it back into range.
        this.songs = songs == null ? new ArrayList<CatalogData>() : songs;
        numOfSongs = this.songs.size();
    }

    public int getNumOfSongs() {
        return numOfSongs;
    }

    public void setNumOfSongs(int numOfSongs) {
        this.numOfSongs = numOfSongs;
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    public void setPlayingIndex(int playingIndex) {
        this.playingIndex = playingIndex;
    }

    /**
     * The song at the playing index, or null when none is chosen or the index lies outside the list.
     */
    public CatalogData getCurrentSong() {
        // Bounded by songs.size(), not numOfSongs, so a stale count cannot reach past the list.
        if (playingIndex >= 0 && playingIndex < songs.size()) {
            return songs.get(playingIndex);
        }
        return null;
    }

    /**
     * Makes sure a song is chosen before playing: with no index yet, the first song is taken.
     *
     * @return false when there is nothing to play
     */
    public boolean prepare() {
        if (songs.isEmpty()) {
            return false;
        }
        if (playingIndex < 0 || playingIndex >= songs.size()) {
            playingIndex = 0;
        }
        return true;
    }

    public boolean hasLast() {
        // Index 0 or -1 has no song before it.
        return playingIndex > 0;
    }

    /**
     * Moves back one song; call only when hasLast() is true.
     */
    public CatalogData last() {
        // From index 0 this gives -1 and returns null.
        playingIndex--;
        return getCurrentSong();
    }

    /**
     * Player asks with true both when a song finishes and when the user skips. The list plays
     * once in order, without repeat, so either way there is a next song only before the last.
     *
     * @param fromComplete whether the step moves on from the current song
     */
    public boolean hasNext(boolean fromComplete) {
        // Example: with 3 songs, index 1 has a next song and index 2 does not. Index -1 steps to
        // the first song.
        return playingIndex + 1 < songs.size();
    }

    /**
     * Moves on one song; call only when hasNext(boolean) is true.
     */
    public CatalogData next() {
        playingIndex++;
        return getCurrentSong();
    }
}
