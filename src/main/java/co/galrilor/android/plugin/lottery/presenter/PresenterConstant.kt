package co.galrilor.android.plugin.lottery.presenter

object PresenterConstant {
    object GameData {
        /** The hot game list request failed: the views' general failure code. */
        const val GAME_LIST_FAIL = -1
    }
}
