package co.galrilor.android.plugin.lottery.entry

import base.common.http.bean.BaseResult

/**
 * A concrete subclass keeps CommitResult visible through reflection on the generic superclass.
 */
class CommitResultBean : BaseResult<CommitResult>() {
}
