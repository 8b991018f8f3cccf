/*
 * Data class of three nullable strings, each null until it is assigned.
 */
package co.galrilor.android.plugin.lottery.entry

data class LottoItemModel(
    var balls: String? = null,
    var opentime: String? = null,
    var qishu: String? = null
)
