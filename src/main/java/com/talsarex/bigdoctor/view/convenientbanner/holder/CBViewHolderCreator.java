package com.talsarex.bigdoctor.view.convenientbanner.holder;

/**
 * Makes a new Holder for each banner page.
 */
public interface CBViewHolderCreator<H> {
    /**
     * Called once per page made, so it must return a new Holder each time; a shared one would keep
     * only the last page's view.
     */
    H createHolder();
}
