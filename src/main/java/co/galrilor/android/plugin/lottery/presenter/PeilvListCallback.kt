package co.galrilor.android.plugin.lottery.presenter

/**
 * What the PeilvList actions read of a finished odds request: its runnable, with the presenter and
 * the gameId and uid that the odds are cached under.
 */
class PeilvListCallback(val runnable: PeilvListHttpRunnable)
