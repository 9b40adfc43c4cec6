package unnamed;

/**
 * Adapts Refresher.refresh to Runnable. Each run calls it once.
 */
final class RefreshRunnable implements Runnable {
    
    /** The owner. */
    final Refresher owner;

    /**
     * Instantiates a new refresh runnable.
     */
    RefreshRunnable(Refresher owner) {
        this.owner = owner;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        owner.refresh();
    }

}
