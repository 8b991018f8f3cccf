/*
 * Response wrapper: a BaseResult whose payload type is CommitResult.
 */
package co.galrilor.android.plugin.lottery.entry

import a.b.c.d.e.http.bean.BaseResult

class CommitResultBean : BaseResult<CommitResult>() {
}
