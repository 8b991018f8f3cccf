/*
 * Mutable pair of strings, both empty by default, without data-class equality.
 */
package co.galrilor.android.plugin.lottery.entry

class HistBean(var ball: String = "", var shengxiao: String = "")
