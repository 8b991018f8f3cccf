/*
 * Feeds hand-written selections to each game's bet-count function and compares the returned counts
 * with the expected ones, with one test per game. Cases are grouped into named families. check
 * runs every case and collects each mismatch with its family, play id, balls and positions, then
 * fails once with the whole list, so one run shows every wrong count. Robolectric runs with a
 * plain Application, so the app's own application class is not started.
 */
package co.galrilor.android.plugin.lottery.calczhushu

import android.app.Application
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Bet counts of each game's calculator, fed the strings BallFactory.zhushu hands them: rows joined
 * by " " (empty rows left out), balls of a row joined by "|" when the play has several rows and by
 * " " when it has one; detail-mode plays (setNumByXq) get ballsCommon, every ball by " " with the
 * detail id as ball; single-entry plays get the typed text, entries split by ",". Each family has a
 * selection one short of a bet (0) and some with several bets. The expected counts are the lottery
 * rules worked out by hand (C = combinations, A = arrangements); fixed-odds options (sums, labels,
 * two-sided) are one bet each. The calculators log through android.util.Log, hence Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BetCountTest {

    /**
     * n is the expected count; pos matters only to the ssc any-n plays and is 0 everywhere else.
     */
    private class Case(val id: Int, val balls: String, val n: Int, val pos: Int)

    /** One case per play id in [ids] (comma list); [pos] is the ssc count of checked positions. */
    private fun c(ids: String, balls: String, n: Int, pos: Int = 0) =
            ids.split(",").map { Case(it.trim().toInt(), balls, n, pos) }

    private fun check(game: String, calc: (Case) -> Int, vararg families: Pair<String, List<Case>>) {
        // calc runs once to find a mismatch and again to print it, so it must give the same answer
        // for the same case.
        val wrong = families.flatMap { (family, cases) ->
            cases.filter { calc(it) != it.n }.map {
                "$family: play ${it.id} \"${it.balls}\" pos ${it.pos}: expected ${it.n}, got ${calc(it)}"
            }
        }
        if (wrong.isNotEmpty()) fail(game + "\n" + wrong.joinToString("\n"))
    }

    /**
     * Play 1's "1|2 3|4|5 6 7 8|9" has five rows of 2, 3, 1, 1 and 2 balls, giving 2 × 3 × 1 × 1 ×
     * 2 = 12. Play 84's "1|2 3|4|5|6" is a pair row {1,2} and a single row of four, giving 2 ×
     * C(4,3) = 8. Any-2 play 59 with sum 9 over three checked positions gives 10 ordered pairs ×
     * C(3,2) = 30.
     */
    @Test
    fun ssc() = check("ssc", { CalcSscZhushu_calcZhushu(it.id, it.balls, it.pos) },
            // product of the row sizes; single entry: one bet per entry; 组合 = product x stars
            "5-star straight" to c("1", "1 2 3 4", 0) + c("1", "1|2 3|4|5 6 7 8|9", 12) +
                    c("2", "0 1 2 3", 0) + c("2", "0 1 2 3 4,5 6 7 8 9", 2) +
                    c("82", "1 2 3 4", 0) + c("82", "1|2 3 4 5 6", 10),
            // 120: C(n,5); 60: pair x C(singles,3); 30: C(pairs,2) x single; 20: triple x C(singles,2);
            // 10: triple x pair; 5: quad x single
            "5-star group" to c("83", "0 1 2 3", 0) + c("83", "0 1 2 3 4 5 6", 21) +
                    c("84", "1 2|3", 0) + c("84", "1|2 3|4|5|6", 8) +
                    c("85", "1 2", 0) + c("85", "1|2|3 4|5", 6) +
                    c("86", "1 2", 0) + c("86", "1|2 3|4|5", 6) +
                    c("87", "1|2", 0) + c("87", "1|2 3|4|5", 6) +
                    c("88", "1", 0) + c("88", "1|2 3|4", 4),
            "4-star" to c("3,94", "1 2 3", 0) + c("3,94", "1|2 3 4|5 6", 4) +
                    c("4,95", "1 2 3", 0) + c("4,95", "1 2 3 4,5 6 7 8", 2) +
                    c("89,96", "1 2 3", 0) + c("89,96", "1|2 3 4 5", 8) +
                    c("90,97", "1 2 3", 0) + c("90,97", "1 2 3 4 5 6", 15) +
                    c("91,98", "1 2", 0) + c("91,98", "1|2 3|4|5", 6) +
                    c("92,99", "1", 0) + c("92,99", "1 2 3 4", 6) +
                    c("93,100", "1", 0) + c("93,100", "1|2 3|4", 4),
            "3-star straight" to c("5,19,101", "1 2", 0) + c("5,19,101", "1|2|3 4 5|6", 6) +
                    c("6,13,20,27,102,109", "1 2", 0) + c("6,13,20,27,102,109", "1 2 3,4 5 6", 2) +
                    c("7,21,103", "1 2", 0) + c("7,21,103", "1|2 3|4 5", 12),
            // ordered triples with the sum (0:1, 1:3, 13:75) / the span (0:10, 5:150)
            "3-star sum, span" to c("8,22,104", "", 0) + c("8,22,104", "0 1 13", 79) +
                    c("9,23,105", "", 0) + c("9,23,105", "0 5", 160),
            // group-3 of n numbers: n(n-1); group-6: C(n,3); group-3 single needs a repeated digit;
            // 包胆: the 54 group combos holding the digit; tail of sum, special: one per pick
            "3-star group" to c("10,24,106", "1", 0) + c("10,24,106", "1 2 3 4", 12) +
                    c("12,26,108", "1 2", 0) + c("12,26,108", "1 2 3 4 5", 10) +
                    c("11,25,107", "1 1", 0) + c("11,25,107", "1 1 2,3 4 4", 2) +
                    c("16,30,112", "", 0) + c("16,30,112", "5", 54) +
                    c("17,31,113", "", 0) + c("17,31,113", "0 5 9", 3) +
                    c("18,32,114", "", 0) + c("18,32,114", "0 1 2", 3),
            // sums: ordered pairs (0:1, 9:10, 18:1), group pairs of two digits (1:1, 9:5, 17:1);
            // span: 0:10, d: 2(10-d); group: C(n,2); 包胆: 9
            "2-star" to c("33,115", "1", 0) + c("33,115", "1|2 3|4|5", 6) +
                    c("34,38,116,120", "1", 0) + c("34,38,116,120", "1 2,3 4", 2) + c("120", "1 1", 0) +
                    c("35,117", "", 0) + c("35,117", "0 9 18", 12) +
                    c("36,118", "", 0) + c("36,118", "0 1 9", 30) +
                    c("37,119", "1", 0) + c("37,119", "1 2 3 4 5", 10) +
                    c("39,121", "", 0) + c("39,121", "1 9 17", 7) +
                    c("40,122", "", 0) + c("40,122", "3", 9),
            "position" to c("41", "", 0) + c("41", "1|2 3 4|5|6", 6),
            "no position" to c("42,44,46,48,50", "", 0) + c("42,44,46,48,50", "1 2 3", 3) +
                    c("43,45,47,49,51", "1", 0) + c("43,45,47,49,51", "1 2 3 4", 6) +
                    c("52", "1 2", 0) + c("52", "1 2 3 4 5 6", 20),
            "big-small-odd-even" to c("53,54", "0|1", 0) + c("53,54", "0|1 2|3", 4) +
                    c("55,56", "0 1", 0) + c("55,56", "0|1|2 3 0|1", 6),
            // straight multiple: sum over position sets of the row-size products; the others: the
            // count for one position set x C(checked positions, n)
            "any-2" to c("57", "1|2", 0) + c("57", "1|2 3|4|5 6", 11) + c("57", "1 2 3 4 5", 10) +
                    c("59", "9", 0, 1) + c("59", "9", 30, 3) + c("59", "0 18", 20, 5) +
                    c("60", "1", 0, 2) + c("60", "1 2 3", 0, 1) + c("60", "1 2 3 4", 18, 3) +
                    c("62", "9", 0, 1) + c("62", "1 9", 36, 4),
            "any-3" to c("63", "1 2", 0) + c("63", "1 2 3 4|5", 7) +
                    c("65", "0", 0, 2) + c("65", "1", 12, 4) +
                    c("66", "1 2", 0, 2) + c("66", "1 2 3", 24, 4) +
                    c("68", "1 2", 0, 3) + c("68", "1 2 3 4 5", 40, 4) +
                    c("71", "3", 0, 2) + c("71", "1 3", 30, 5),
            "any-4" to c("72", "1 2 3", 0) + c("72", "1|2 3 4 5 6", 9) +
                    c("74", "1 2 3 4", 0, 3) + c("74", "1 2 3 4 5", 25, 5) +
                    c("75", "1 2", 0, 4) + c("75", "1 2|3|4", 3, 4) + c("75", "1|2 3|4|5", 30, 5) +
                    c("76", "1", 0, 4) + c("76", "1 2 3", 15, 5) +
                    c("77", "1", 0, 4) + c("77", "1|2 3|4", 4, 4) + c("77", "1 2|3", 10, 5),
            "fun, two-sided, dragon-tiger, bull" to c("123,124,125,126,127", "", 0) +
                    c("123,124,125,126,127", "1 2 3", 3) + c("128", "", 0) + c("128", "0 5 27", 3) +
                    c("129", "", 0) + c("129", "0 4 29", 3) + c("131", "", 0) + c("131", "0 9 15", 3))

    /**
     * Front-3 straight "1|2 2|3 3|4" has eight row products but only four triples of different
     * numbers: 1-2-3, 1-2-4, 1-3-4 and 2-3-4. Dan-tuo play 47's "1 2|3|4|5|6" is one banker and
     * five others, giving C(5,3) = 10, while "1|2|3 4|5" leaves C(2,1) = 2.
     */
    @Test
    fun elevenPick5() = check("11x5", { Calc11x5Zhushu_clacZhushu(it.id, it.balls) },
            // straight: ordered picks of different numbers; group: C(n,k); dan-tuo: C(tuo, k - dan)
            "front/middle/back 3" to c("1,6,11", "1 2", 0) + c("1,6,11", "1|2 3|4 5|6", 8) +
                    c("1,6,11", "1|2 2|3 3|4", 4) +
                    c("2,4,7,9,12,14", "1 2", 0) + c("2,4,7,9,12,14", "1 2 3,4 5 6", 2) +
                    c("3,8,13", "1 2", 0) + c("3,8,13", "1 2 3 4 5", 10) +
                    c("5,10,15", "1 2", 0) + c("5,10,15", "1 2|3|4|5", 6) + c("5,10,15", "1|2 3|4|5", 3),
            "front/back 2" to c("16,21", "1", 0) + c("16,21", "1|2 2|3", 3) + c("16,21", "1|2 3|4|5", 6) +
                    c("17,19,22,24", "1", 0) + c("17,19,22,24", "1 2,3 4,5 6", 3) +
                    c("18,23", "1", 0) + c("18,23", "1 2 3 4", 6) +
                    c("20,25", "1", 0) + c("20,25", "1 2|3|4", 3),
            "no position, position" to c("26,27,28", "", 0) + c("26,27,28", "1 2 3", 3) +
                    c("29", "", 0) + c("29", "1|2 3 4|5|6", 6),
            "any-n multiple" to c("30", "", 0) + c("30", "1 5 11", 3) +
                    c("31", "1", 0) + c("31", "1 2 3 4 5", 10) +
                    c("32", "1 2", 0) + c("32", "1 2 3 4 5 6", 20) +
                    c("33", "1 2 3", 0) + c("33", "1 2 3 4 5 6 7", 35) +
                    c("34", "1 2 3 4", 0) + c("34", "1 2 3 4 5 6 7 8", 56) +
                    c("35", "1 2 3 4 5", 0) + c("35", "1 2 3 4 5 6 7 8 9", 84) +
                    c("36", "1 2 3 4 5 6", 0) + c("36", "1 2 3 4 5 6 7 8 9 10", 120) +
                    c("37", "1 2 3 4 5 6 7", 0) + c("37", "1 2 3 4 5 6 7 8 9 10", 45) +
                    c("37", "1 2 3 4 5 6 7 8 9 10 11", 165),
            "any-n single" to c("38", "", 0) + c("38", "1,2,3", 3) + c("40", "1 2", 0) +
                    c("40", "1 2 3,4 5 6", 2) + c("44", "1 2 3 4 5 6", 0) +
                    c("44", "1 2 3 4 5 6 7,2 3 4 5 6 7 8", 2),
            "any-n dan-tuo" to c("45", "1", 0) + c("45", "1 2|3|4", 3) +
                    c("46", "1 2", 0) + c("46", "1 2|3|4|5", 6) + c("46", "1|2 3|4", 2) +
                    c("47", "1 2|3", 0) + c("47", "1 2|3|4|5|6", 10) + c("47", "1|2 3|4|5", 3) +
                    c("47", "1|2|3 4|5", 2) +
                    c("48", "1|2 3|4", 0) + c("48", "1 2|3|4|5|6", 5) + c("48", "1|2 3|4|5|6", 4) +
                    c("48", "1|2|3 4|5|6", 3) + c("48", "1|2|3|4 5|6", 2) +
                    c("49", "1|2 3|4|5", 0) + c("49", "1 2|3|4|5|6|7|8", 21) + c("49", "1|2|3 4|5|6|7|8", 10) +
                    c("50", "1|2|3 4|5|6", 0) + c("50", "1|2 3|4|5|6|7|8|9", 21) + c("50", "1|2|3|4|5 6|7|8", 3) +
                    c("51", "1|2|3 4|5|6|7", 0) + c("51", "1 2|3|4|5|6|7|8|9|10", 36) +
                    c("51", "1|2|3|4|5|6 7|8|9|10", 6),
            "two-sided, dragon-tiger, bull" to c("52", "", 0) + c("52", "0|2 1 3", 4) +
                    c("53", "", 0) + c("53", "0 1 5", 3) + c("54", "", 0) + c("54", "0 3 19", 3) +
                    c("55", "", 0) + c("55", "1 11", 2) + c("56", "", 0) + c("56", "0 6 29", 3) +
                    c("57", "", 0) + c("57", "0 15", 2))

    /**
     * Three-different dan-tuo "1 2|3|4" is one banker and three others, giving C(3,2) = 3;
     * two-same single "1|2 3|4|5" is 2 pairs × 3 singles = 6.
     */
    @Test
    fun k3() = check("k3", { CalcK3Zhushu_calcZhushu(it.id, it.balls) },
            "sum" to c("1", "", 0) + c("1", "0 4 19", 3),
            // three different: C(n,3); dan-tuo: C(tuo, 3 - dan)
            "three different" to c("4", "1 2", 0) + c("4", "1 2 3 4 5", 10) + c("4", "1 2 3 4 5 6", 20) +
                    c("5", "1 2", 0) + c("5", "1 2|3|4", 3) + c("5", "1|2 3|4", 2),
            "three same, three in a row" to c("15", "", 0) + c("15", "0 1 6", 3) + c("6", "", 0) + c("6", "0", 1),
            // two same multiple: one per pair; single: pairs x singles
            "two same" to c("7", "", 0) + c("7", "1 3 6", 3) + c("8", "1|2", 0) + c("8", "1|2 3|4|5", 6),
            // two different: C(n,2); dan-tuo: one per tuo
            "two different" to c("9", "1", 0) + c("9", "1 2 3 4", 6) + c("10", "1", 0) + c("10", "1 2|3|4", 3),
            "big-small, guess, two-sided" to c("12", "", 0) + c("12", "0 3", 2) + c("13", "", 0) +
                    c("13", "1 2 6", 3) + c("14", "", 0) + c("14", "0 5 15", 3))

    /**
     * Linked plays grow with the picks: play 24 with five picks gives C(5,4) = 5, and play 25 with
     * seven gives C(7,5) = 21. Plays 8 and 21 stay at 1 once enough picks are made.
     */
    @Test
    fun lhc() = check("lhc", { CalcLHCZhushu_calcZhushu(it.id, it.balls) },
            "one bet per pick" to c("1,36,10,11,12,13,14,15,16", "", 0) +
                    c("1,36,10,11,12,13,14,15,16", "1 25 49", 3) +
                    c("2,3,4,5,6,7,9,17,18,19,20", "", 0) + c("2,3,4,5,6,7,9,17,18,19,20", "0 1 2", 3),
            // 合肖: one bet for 2 to 11 zodiacs; play 21: one bet for 6 picks
            "one bet per ticket" to c("8", "1", 0) + c("8", "1 2 3", 1) + c("8", "1 2 3 4 5 6 7 8 9 10 11", 1) +
                    c("21", "1 2 3 4 5", 0) + c("21", "1 2 3 4 5 6", 1),
            // 连肖/连尾 of k: C(n,k)
            "linked zodiacs, tails" to c("22,26", "1", 0) + c("22,26", "1 2 3 4", 6) +
                    c("23,27", "1 2", 0) + c("23,27", "1 2 3 4 5 6", 20) +
                    c("24,28", "1 2 3", 0) + c("24,28", "1 2 3 4 5", 5) +
                    c("25,29", "1 2 3 4", 0) + c("25,29", "1 2 3 4 5 6 7", 21),
            "three-two, two-two, four-all" to c("30,31", "1 2", 0) + c("30,31", "1 2 3 4 5", 10) +
                    c("32,33,34", "1", 0) + c("32,33,34", "1 2 3 4", 6) +
                    c("35", "1 2 3", 0) + c("35", "1 2 3 4 5", 5))

    /**
     * Group-3 over all ten digits is 10 × 9 = 90, and group-6 over them is C(10,3) = 120; a
     * straight sum of 0, 13 and 27 counts one per sum, so 3.
     */
    @Test
    fun fc3d() = check("3d", { Calc3DZhushu_calcZhushu(it.id, it.balls) },
            "straight" to c("1", "1 2", 0) + c("1", "1|2 3|4|5 6", 6) + c("2", "1 2", 0) +
                    c("2", "1 2 3,4 5 6", 2) + c("3", "", 0) + c("3", "0 13 27", 3),
            "group" to c("4", "1", 0) + c("4", "1 2 3", 6) + c("4", "0 1 2 3 4 5 6 7 8 9", 90) +
                    c("5", "1 2", 0) + c("5", "1 2 3 4 5", 10) + c("5", "0 1 2 3 4 5 6 7 8 9", 120) +
                    c("6", "", 0) + c("6", "1 26", 2) + c("7", "", 0) + c("7", "3 24", 2),
            "2-star" to c("8,9", "1", 0) + c("8,9", "1|2 3|4|5", 6) + c("10,11", "1", 0) + c("10,11", "1 2 3 4", 6),
            "position, no position" to c("12", "", 0) + c("12", "1|2 3 4|5|6", 6) + c("13", "", 0) +
                    c("13", "1 2", 2) + c("14", "1", 0) + c("14", "1 2 3", 3),
            "big-small-odd-even" to c("15,16", "0|1", 0) + c("15,16", "0|1 1|2|3", 6),
            "pair, straight, leopard" to c("17,19,21", "", 0) + c("17,19,21", "0", 1) +
                    c("18,20,22", "", 0) + c("18,20,22", "0 5 7", 3),
            "two-sided, dragon-tiger" to c("23", "", 0) + c("23", "0 2", 2) + c("23", "0|1 2", 3) +
                    c("24", "", 0) + c("24", "0|1 2 3", 4) + c("25", "", 0) + c("25", "0 5", 2) +
                    c("26", "", 0) + c("26", "0 6 22", 3) + c("27", "", 0) + c("27", "0 4 8", 3))

    /**
     * Play 2's "1|2 2|3" allows 1-2, 1-3 and 2-3 but not 2-2, so it counts 3 of the 4 products.
     */
    @Test
    fun pk10() = check("pk10", { CalcPK10Zhushu_calcZhushu(it.id, it.balls) },
            // ordered picks of different cars
            "front 1/2/3" to c("1", "", 0) + c("1", "1 5 10", 3) + c("2", "1|2", 0) + c("2", "1|2 2|3", 3) +
                    c("2", "1|2 3|4|5", 6) + c("3", "1", 0) + c("3", "1 2,3 4", 2) +
                    c("4", "1 2", 0) + c("4", "1|2 2|3 3|4", 4) + c("4", "1 2 3|4", 2) +
                    c("5", "1 2", 0) + c("5", "1 2 3,4 5 6,7 8 10", 3),
            "position" to c("6,15", "", 0) + c("6,15", "1|2 3 10", 4),
            "sums" to c("7", "", 0) + c("7", "0 6 22", 3) + c("8", "", 0) + c("8", "6 27", 2) +
                    c("9", "", 0) + c("9", "10 20 30", 3),
            "big-small-odd-even, two-sided" to c("10", "", 0) + c("10", "0|1 2 3", 4) + c("11", "", 0) +
                    c("11", "1 4", 2) + c("12", "", 0) + c("12", "1 2 3 4", 4) + c("14", "", 0) + c("14", "0|4 5 1", 4))

    /**
     * Pack of three needs all three picks, so two picks give 0; position plays count one per ball
     * over every row, so "0|1 5 9" holds four balls and counts 4.
     */
    @Test
    fun pcdd() = check("pcdd", { CalcPCDDZhushu_calcZhushu(it.id, it.balls) },
            "special number" to c("1", "", 0) + c("1", "0 13 27", 3) + c("8", "", 0) + c("8", "1 2 3 4", 4),
            "pack of three" to c("2", "0 1", 0) + c("2", "0 1 2", 1),
            "mixed" to c("3", "", 0) + c("3", "0 8 13", 3),
            "position" to c("6", "", 0) + c("6", "0|1 5 9", 4) + c("7", "", 0) + c("7", "1|4 3", 3)) // 大|小|单|双 as 1-4

    /**
     * Two-fixed "1|2 3 4 5|6" has rows of 2, 1, 1 and 2 balls, and the products over the six pairs
     * of rows add up as 2 + 2 + 4 + 1 + 2 + 2 = 13.
     */
    @Test
    fun qxc() = check("qxc", { CalcQiXingCaiZhushu_calcZhushu(it.id, it.balls) },
            // n-fixed: sum over the position sets of n of the row-size products
            "fixed positions" to c("1", "", 0) + c("1", "1|2 3 4|5", 5) +
                    c("2", "1|2", 0) + c("2", "1|2 3|4|5", 6) + c("2", "1 2 3 4", 6) + c("2", "1|2 3 4 5|6", 13) +
                    c("3", "1 2", 0) + c("3", "1 2 3 4", 4) + c("3", "1|2 3 4 5", 7) +
                    c("4", "1 2 3", 0) + c("4", "1|2 3 4|5 6", 4),
            "digits shown" to c("5", "1", 0) + c("5", "1 2 3 4 5", 10) + c("6", "1 2", 0) + c("6", "1 2 3 4 5", 10),
            "sum, big-small-odd-even" to c("7", "", 0) + c("7", "0 4 7", 3) + c("8", "", 0) + c("8", "0|1 2 3", 4) +
                    c("9,11", "0|1", 0) + c("9,11", "0|1 2|3", 4) + c("10,12", "0 1", 0) + c("10,12", "0|1 2 0|3", 4))

    /**
     * Two-sided counts one per ball over all rows, so "0|1 8|9" counts 4.
     */
    @Test
    fun xync() = check("xync", { CalcLuckFarmZhushu_calcZhushu(it.id, it.balls) },
            "two-sided" to c("1", "", 0) + c("1", "0|1 8|9", 4),
            "options" to c("2,3,4,5,6,7,8,9", "", 0) + c("2,3,4,5,6,7,8,9", "0 20 34", 3))

    /**
     * Play 12 over all thirteen picks is expected to count C(13,6) = 1716, and play 8 over four
     * picks is C(4,2) = 6.
     */
    @Test
    fun xypk() = check("xypk", { CalcLuckyPokerZhushu_calcZhushu(it.id, it.balls) },
            "options" to c("1,2,3,4,5,6", "", 0) + c("1,2,3,4,5,6", "0 3", 2) + c("7", "", 0) + c("7", "0 12", 2),
            // any-k: C(n,k)
            "any-n" to c("8", "0", 0) + c("8", "0 1 2 3", 6) + c("9", "0 1", 0) + c("9", "0 1 2 3 4", 10) +
                    c("10", "0 1 2", 0) + c("10", "0 1 2 3 4", 5) + c("11", "0 1 2 3", 0) +
                    c("11", "0 1 2 3 4 5", 6) + c("12", "0 1 2 3 4", 0) +
                    c("12", "0 1 2 3 4 5 6 7 8 9 10 11 12", 1716))
}
