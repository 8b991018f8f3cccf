/*
 * Turns an 11x5 bet string into the number of bets (注数) it stands for, as an Int.
 * Calc11x5Zhushu_clacZhushu is the only non-private function here: it maps a play id to one
 * private counter and returns that counter's result. The counters share no state and keep to one
 * layout. CommonUtils.getStrArr's default split, shown as a comma in the sample strings, separates
 * positions or groups, and "|" separates numbers inside one. config_singleTag, where it is
 * checked, separates whole bets. Most counters return 0 when the shape is wrong or a number fails
 * the 1–11 pattern, so 0 means both "nothing picked" and "rejected".
 */
package co.galrilor.android.plugin.lottery.calczhushu

import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.Config_calcSingleMode
import co.galrilor.android.plugin.lottery.utils.Config_singleTag as config_singleTag

/**
 * The counter is chosen from playid alone, and several ids share one counter: 1, 6 and 11 all use
 * the three-position direct count. Any id not listed falls into the empty else branch and leaves
 * result at 0.
 */
fun Calc11x5Zhushu_clacZhushu(playid: Int, balls: String): Int {
    var result = 0
    when (playid) {
        1, 6, 11 -> {
            result = Calc11x5Zhushu_calc3MQ3ZXFS(balls)
        }

        3, 8, 13 -> {
            result = Calc11x5Zhushu_calc3MQ3ZuXFS(balls)
        }

        5, 10, 15 -> {
            result = Calc11x5Zhushu_calc3MQSZuXDT(balls)
        }

        2, 4, 7, 9, 12, 14 -> {
            // Ids routed to Config_calcSingleMode pass the game name, the raw string, a number and
            // false. Here the number is 3, matching the three-position plays above, while ids 17,
            // 19, 22 and 24 below pass 2.
            result = Config_calcSingleMode("11x5", balls, 3, false)
        }

        16, 21 -> {
            result = Calc11x5Zhushu_calc2MZXFS(balls)
        }

        18, 23 -> {
            result = Calc11x5Zhushu_calc2MZuXFS(balls)
        }

        20, 25 -> {
            result = Calc11x5Zhushu_calc2MZuXDT(balls)
        }

        17, 19, 22, 24 -> {
            result = Config_calcSingleMode("11x5", balls, 2, false)
        }

        26, 27, 28 -> {
            // Ids 26, 27 and 28 share calcBDW, which only counts valid picked numbers, so the same
            // string gets the same count under all three ids.
            result = Calc11x5Zhushu_calcBDW(balls)
        }

        29 -> {
            result = Calc11x5Zhushu_calcDWD(balls)
        }

        30 -> {
            result = Calc11x5Zhushu_calcRXYZY(balls)
        }

        31 -> {
            result = Calc11x5Zhushu_calcRXEZE(balls)
        }

        32 -> {
            result = Calc11x5Zhushu_calcRXSZS(balls)
        }

        33 -> {
            result = Calc11x5Zhushu_calcRXSiZSi(balls)
        }

        34 -> {
            result = Calc11x5Zhushu_calcRXWZW(balls)
        }

        35 -> {
            result = Calc11x5Zhushu_calcRXLZW(balls)
        }

        36 -> {
            result = Calc11x5Zhushu_calcRXQZW(balls)
        }

        37 -> {
            result = Calc11x5Zhushu_calcRXBZW(balls)
        }

        38 -> {
            // Ids 38 through 44 differ only in the number passed to Config_calcSingleMode, which
            // rises from 1 to 7 as the id rises.
            result = Config_calcSingleMode("11x5", balls, 1, false)
        }

        39 -> {
            result = Config_calcSingleMode("11x5", balls, 2, false)
        }

        40 -> {
            result = Config_calcSingleMode("11x5", balls, 3, false)
        }

        41 -> {
            result = Config_calcSingleMode("11x5", balls, 4, false)
        }

        42 -> {
            result = Config_calcSingleMode("11x5", balls, 5, false)
        }

        43 -> {
            result = Config_calcSingleMode("11x5", balls, 6, false)
        }

        44 -> {
            result = Config_calcSingleMode("11x5", balls, 7, false)
        }

        45 -> {
            // Ids 45 to 51 each have their own dan-tuo (胆拖) counter, for picks of two numbers up
            // to picks of eight.
            result = Calc11x5Zhushu_calcRXDT2Z2(balls)
        }

        46 -> {
            result = Calc11x5Zhushu_calcRXDT3Z3(balls)
        }

        47 -> {
            result = Calc11x5Zhushu_calcRXDT4Z4(balls)
        }

        48 -> {
            result = Calc11x5Zhushu_calcRXDT5Z5(balls)
        }

        49 -> {
            result = Calc11x5Zhushu_calcRXDT6Z5(balls)
        }

        50 -> {
            result = Calc11x5Zhushu_calcRXDT7Z5(balls)
        }

        51 -> {
            result = Calc11x5Zhushu_calcRXDT8Z5(balls)
        }

        52 -> {
            result = Calc11x5Zhushu_calcDWDDXDS(balls)
        }

        53 -> {
            result = Calc11x5Zhushu_calcZHDXDS(balls)
        }

        54 -> {
            result = Calc11x5Zhushu_calcLHD(balls)
        }

        55 -> {
            // Id 55 reuses the same item counter as id 53, so the two ids always give equal counts
            // for the same string.
            result = Calc11x5Zhushu_calcZHDXDS(balls)
        }

        56 -> {
            result = Calc11x5Zhushu_calcCommon(balls)
        }

        57 -> {
            result = Calc11x5Zhushu_calcCommon0(balls)
        }

        else -> {
        }
    }
    // Stays 0 for an unknown id or for any counter that rejected the string.
    return result
}

/**
 * 11x5的所有的标准格式的注数计算，普通玩法，以逗号分隔
 * @param balls
 */
private fun Calc11x5Zhushu_calcCommon0(balls: String) : Int {
    // Each item from the default split counts as one bet, so "a,b,c" gives 3. Nothing inside the
    // items is checked against a number pattern.
    val balls_ = CommonUtils.getStrArr(balls)
    if (balls_.isEmpty()) return 0
    val result = balls_.size
    return result
}

/**
 * 11x5的所有的标准格式的注数计算，普通玩法，逗号区分类型，|区分注数
 * @param balls
 * @returns {*}
 */
private fun Calc11x5Zhushu_calcCommon(balls: String) : Int {
    // Sums the "|" pieces of every item. For example, "1|2,3" gives 2 + 1 = 3. No number pattern
    // is applied, so any text in a piece still counts.
    val balls_ = CommonUtils.getStrArr(balls)
    if (balls_.isEmpty()) return 0
    var count = 0
    for ( item in balls_ ) {
        val stLen = CommonUtils.getStrArr((item.trim()), "|").size
        count += stLen
    }
    return count
}

/**
 * 11x5直接选号定单式
 * @param balls
 * @returns {*}
 */
private fun Calc11x5Zhushu_calcZHDXDS(balls: String) : Int {
    // Counts items exactly as calcCommon0 does. The dispatcher uses it for both id 53 and id 55.
    val balls_ = CommonUtils.getStrArr(balls)
    if (balls_.isEmpty()) return 0
    val result = balls_.size
    return result
}

/**
 * 11x5前三直选复式 玩法，其实是前三中三复式
 * @param balls
 * @returns {*}
 */
private fun Calc11x5Zhushu_calc3MQ3ZXFS(balls: String) : Int {
    // Accumulates across every bet in the string, so the result is the total over all bets, not
    // the count of the last one.
    var count = 0
    // Splitting by config_singleTag first lets one string carry several independent bets. Each bet
    // is counted on its own and the counts are added.
    val balls_ = CommonUtils.getStrArr(balls, config_singleTag)
    //分组，三组
    for ( item in balls_ ) {
        val sgroup = CommonUtils.getStrArr((item.trim()))
        //判断分组，只能有三组，否则错误
        if (sgroup.size != 3) return 0
        val sgroup1 = sgroup[0].split("|")
        val sgroup2 = sgroup[1].split("|")
        val sgroup3 = sgroup[2].split("|")
        // The pattern accepts 1 to 11, with an optional leading zero on 1 to 9, so "01" and "1"
        // both pass while "0", "00" and "12" fail. Every counter below that checks ball numbers
        // repeats this pattern.
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        //判断每一组是不是都是有两个数字对应的，否则出错
        if (CommonUtils.checkArrIs(sgroup1, pk) &&
            CommonUtils.checkArrIs(sgroup2, pk) &&
            CommonUtils.checkArrIs(sgroup3, pk)
        ) {
            //可以开始计算注数
            for (i in sgroup1.indices) {
                for (j in sgroup2.indices) {
                    for (k in sgroup3.indices) {
                        // Only orderings with three different numbers count, since one ball cannot
                        // fill two positions. Take positions 01|02, 02|03 and 01|03. Of the eight
                        // tuples only (01,02,03) and (02,03,01) have no equal pair, so this bet
                        // adds 2.
                        if (sgroup1[i] != sgroup2[j] &&
                            sgroup1[i] != sgroup3[k] &&
                            sgroup2[j] != sgroup3[k]
                        ) {
                            count++
                        }
                    }
                }
            }
        } else return 0//出错
    }
    // Total of all bets. An invalid group in any bet has already returned 0 before reaching here.
    return count
}

/**
 * 11x5前三直选单式
 * @param balls
 * @returns {*}
 */
private fun Calc11x5Zhushu_calc3MQ3ZXDS(balls: String) : Int {
    val balls_ = CommonUtils.getStrArr(balls)
    if (balls_.isEmpty()) return 0
    //bet_balls = [['01','02','03'],['04','05','06']]
    for ( key in balls_.indices ) {
        val bet_balls_item = balls_[key].split("|")
        //判断每组是不是3个，否则出错
        if (bet_balls_item.size != 3) continue
        //判断每组的内容是不是都是数字，否则出错
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        CommonUtils.checkArrIs(bet_balls_item, pk)
    }
    return 0
}

/**
 * 11x5前三组选复式
 * @param balls
 * @returns {*}
 */
private fun Calc11x5Zhushu_calc3MQ3ZuXFS(balls: String) : Int {
    // All picked numbers form one pool, and the result is the number of 3-number sets drawn from
    // it, C(n,3), read from a fixed table instead of computed.
    val balls_ = CommonUtils.getStrArr(balls)
    // Fewer than three numbers cannot make a single set, so the count is 0 before validation runs.
    if (balls_.size < 3) return 0
    val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
    if (!CommonUtils.checkArrIs(balls_, pk)) return 0
    //不考虑重复
    return when (balls_.size) {
        // The table is C(n,3). For example, 5 numbers give 5·4·3/6 = 10. More than 11 numbers
        // falls to else and gives 0.
        3 -> {
            1
        }

        4 -> {
            4
        }

        5 -> {
            10
        }

        6 -> {
            20
        }

        7 -> {
            35
        }

        8 -> {
            56
        }

        9 -> {
            84
        }

        10 -> {
            120
        }

        11 -> {
            165
        }

        else -> 0
    }
}

/**
 * 11x5前三组选单式
 * @param balls
 * @returns {*}
 */
private fun Calc11x5Zhushu_calc3MQ3ZuXDS(balls: String): Int {
    val balls_ = CommonUtils.getStrArr(balls)
    if (balls_.isEmpty()) return 0
    for ( key in balls_.indices ) {
        val bet_balls_item = balls_[key].split("|")
        if (bet_balls_item.size != 3) continue
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        CommonUtils.checkArrIs(bet_balls_item, pk)
    }
    return 0
}

/**
 * 11x5前三组选胆拖
 * @param balls
 * @returns {number}
 */
private fun Calc11x5Zhushu_calc3MQSZuXDT(balls: String) : Int {
    // Only the first item (dan) and the second item (tuo) are read. Any further items are ignored,
    // and both items must pass the number pattern.
    val balls_ = CommonUtils.getStrArr(balls)
    if (balls_.size < 2) return 0
    var balls_F1 = balls_[0].split("|")//胆码
    var balls_F2 = balls_[1].split("|")//拖码
    val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
    if (!CommonUtils.checkArrIs(balls_F1, pk) ||
        !CommonUtils.checkArrIs(balls_F2, pk)
    ) return 0
    //不考虑重复
    //如果胆码2个，拖码有几个就是几注
    if (balls_F1.size == 2 && balls_F2.isNotEmpty()) return balls_F2.size
    // For any other dan count the table gives C(t,2) for t tuo numbers. For example, one dan with
    // 4 tuo joins the dan to any 2 of the 4, giving 4·3/2 = 6. Tuo counts outside 2 to 10 give 0.
    return when (balls_F2.size) {
        2 -> {
            1
        }

        3 -> {
            3
        }

        4 -> {
            6
        }

        5 -> {
            10
        }

        6 -> {
            15
        }

        7 -> {
            21
        }

        8 -> {
            28
        }

        9 -> {
            36
        }

        10 -> {
            45
        }

        else -> 0
    }
}

/**
 * 11x5两位直选复式
 * @param balls
 * @returns {*}
 */
private fun Calc11x5Zhushu_calc2MZXFS(balls: String): Int {
    //01|02,01|02,02|04
    var count = 0
    // Same multi-bet layout as the three-position direct count: bets are separated by
    // config_singleTag and their counts are added.
    val balls_ = CommonUtils.getStrArr(balls, config_singleTag)
    //分组，两组
    for ( item in balls_ ) {
        val sgroup = CommonUtils.getStrArr((item.trim()))
        //判断分组，只能有2组，否则错误
        if (sgroup.size != 2) return 0
        val sgroup1 = sgroup[0].split("|")
        val sgroup2 = sgroup[1].split("|")
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        //判断每一组是不是都是有两个数字对应的，否则出错
        if (CommonUtils.checkArrIs(sgroup1, pk) &&
            CommonUtils.checkArrIs(sgroup2, pk)) {
            //可以开始计算注数
            for (i in sgroup1.indices) {
                for (j in sgroup2.indices) {
                    // Pairs with equal numbers are dropped. Positions 01|02 and 02|03 make 2×2 = 4
                    // pairs, minus (02,02), so 3.
                    if (sgroup1[i] != sgroup2[j]) {
                        count++
                    }
                }
            }
        } else {
            return 0  //出错
        }
    }
    return count
}

/**
 * 11x5两位直选单式
 * @param balls
 * @returns {number}
 */
private fun Calc11x5Zhushu_calc2MZXDS(balls: String) : Int {
    val balls_ = CommonUtils.getStrArr(balls)
    if (balls_.isEmpty()) return 0
    //bet_balls = [['01','02','03'],['04','05','06']]
    for ( key in balls_.indices ) {
        val bet_balls_item = balls_[key].split("|")
        //判断每组是不是2个，否则出错
        if (bet_balls_item.size != 2) continue
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        CommonUtils.checkArrIs(bet_balls_item, pk)
    }
    return 0
}

/**
 * 11x5两位组选复式
 * @param balls
 * @returns {*}
 */
private fun Calc11x5Zhushu_calc2MZuXFS(balls: String) : Int {
    // Counts 2-number sets from one pool, C(n,2), by table. For example, 6 numbers give 6·5/2 =
    // 15. More than 11 numbers gives 0.
    val balls_ = CommonUtils.getStrArr(balls)
    if (balls_.size < 2) return 0
    val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
    if (!CommonUtils.checkArrIs(balls_, pk)) return 0
    //不考虑重复
    return when (balls_.size) {
        2 -> {
            1
        }

        3 -> {
            3
        }

        4 -> {
            6
        }

        5 -> {
            10
        }

        6 -> {
            15
        }

        7 -> {
            21
        }

        8 -> {
            28
        }

        9 -> {
            36
        }

        10 -> {
            45
        }

        11 -> {
            55
        }

        else -> 0
    }
}

/**
 * 11x5两位组选单式
 * @param balls
 * @returns {*}
 */
private fun Calc11x5Zhushu_calc2MZuXDS(balls: String) : Int {
    val balls_ = CommonUtils.getStrArr(balls)
    if (balls_.isEmpty()) return 0
    for ( key in balls_.indices ) {
        val bet_balls_item = balls_[key].split("|")
        if (bet_balls_item.size != 2) continue
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        CommonUtils.checkArrIs(bet_balls_item, pk)
    }
    return 0
}

/**
 * 11x5两位组选胆拖
 * @param balls
 * @returns {*}
 */
private fun Calc11x5Zhushu_calc2MZuXDT(balls: String) : Int {
    // The string must hold exactly a dan item and a tuo item. Only the tuo item is checked and
    // counted, so each tuo number makes one pair with the dan: "01,02|03|04" gives 3.
    val balls_ = CommonUtils.getStrArr(balls) //01,02|03|04|05|06
    //不考虑重复
    if (balls_.size != 2) return 0
    var balls_haoma = balls_[1].split("|") //拖码
    val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"  //01-11
    if (!CommonUtils.checkArrIs(balls_haoma, pk)) return 0
    return balls_haoma.size
}

/**
 * 11x5不定位注数计算
 * @param balls
 * @returns {number}
 */
private fun Calc11x5Zhushu_calcBDW(balls: String) : Int {
    // Each valid picked number is one bet, so the count is the list length. A single number
    // failing the pattern makes the whole count 0.
    val balls_ = CommonUtils.getStrArr(balls) //01,02,03,04,05,06,07,08,09,10,11
    if (balls_.isEmpty()) return 0
    val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
    if (!CommonUtils.checkArrIs(balls_, pk)) return 0
    return balls_.size
}

/**
 * 11x5定位胆注数计算
 * @param balls
 * @returns {number}
 */
private fun Calc11x5Zhushu_calcDWD(balls: String) : Int {
    // Each position is validated on its own. A position whose numbers fail the pattern adds
    // nothing while the other positions still count, unlike the direct-selection counters, which
    // return 0 for the whole string.
    val balls_ = CommonUtils.getStrArr(balls) //01|02|03,,01|02|03, // 前三位选择
    if (balls_.isEmpty()) return 0
    //不考虑重复
    var count = 0
    for ( i in balls_.indices ) {
        val cell = balls_[i].split("|")
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        // Adds the numbers picked at this position. For example, "01|02,03" gives 2 + 1 = 3.
        if (CommonUtils.checkArrIs(cell, pk)) count += cell.size
    }
    return count
}

/**
 * Takes two input forms. If config_singleTag appears, the string is a list of bets and the result
 * is how many bets there are. Otherwise it is one list of numbers and each valid number is one
 * bet.
 */
private fun Calc11x5Zhushu_calcRXYZY(balls: String) : Int {
    var ballArr = CommonUtils.getStrArr(balls)
    if (balls.contains(config_singleTag)) {
        // Replacing ballArr with the tag split is what makes the final size count bets rather than
        // numbers.
        ballArr = CommonUtils.getStrArr(balls, config_singleTag)
        for ( it in ballArr ) {
            val ballArr_ = CommonUtils.getStrArr(it.trim())
            // An empty bet or any bad number voids the whole string, not just that bet.
            if (ballArr_.isEmpty()) return 0
            val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
            if (!CommonUtils.checkArrIs(ballArr_, pk)) return 0
        }
    } else {
        if (ballArr.isEmpty() ||
            !CommonUtils.checkArrIs(
                ballArr,
                "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
            )
        ) {
            //data check fail
            return 0
        }
    }
    return ballArr.size
}

/**
 * Takes the same two forms as calcRXYZY. In the tagged form each bet holding at least two valid
 * numbers adds exactly 1, whatever its size. In the plain form the result is C(n,2) pairs from one
 * pool.
 */
private fun Calc11x5Zhushu_calcRXEZE(balls: String) : Int {
    var count = 0
    val ballArr = CommonUtils.getStrArr(balls)
    if (balls.contains(config_singleTag)) {
        val ballArr_ = CommonUtils.getStrArr(balls.trim(), config_singleTag)
        for ( it in ballArr_ ) {
            val ballArr__ = CommonUtils.getStrArr(it.trim())
            if (ballArr__.size < 2) return 0
            val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
            if (!CommonUtils.checkArrIs(ballArr__, pk)) return 0
            //不考虑重复
            count++
        }
    } else {
        if (ballArr.size < 2) return 0
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        if (!CommonUtils.checkArrIs(ballArr, pk)) return 0
        //不考虑重复
        count = when (ballArr.size) {
            2 -> {
                1
            }

            3 -> {
                3
            }

            4 -> {
                6
            }

            5 -> {
                10
            }

            6 -> {
                15
            }

            7 -> {
                21
            }

            8 -> {
                28
            }

            9 -> {
                36
            }

            10 -> {
                45
            }

            11 -> {
                55
            }

            else -> {
                0
            }
        }
    }
    return count
}

/**
 * Takes the same two forms with a minimum of three numbers. In the tagged form each bet of three
 * or more valid numbers adds 1.
 */
private fun Calc11x5Zhushu_calcRXSZS(balls: String) : Int {
    var count = 0
    var ballArr = CommonUtils.getStrArr(balls)
    if (balls.contains(config_singleTag)) {
        ballArr = CommonUtils.getStrArr(balls, config_singleTag)
        for ( it in ballArr ) {
            val ballArr_ = CommonUtils.getStrArr(it.trim())
            if (ballArr_.size < 3) return 0
            val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
            if (!CommonUtils.checkArrIs(ballArr_, pk)) return 0
            //不考虑重复
            count++
        }
    } else {
        if (ballArr.size < 3) return 0
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        if (!CommonUtils.checkArrIs(ballArr, pk)) return 0
        //不考虑重复
        count = when (ballArr.size) {
            3 -> {
                1
            }

            4 -> {
                4
            }

            5 -> {
                10
            }

            6 -> {
                20
            }

            7 -> {
                35
            }

            8 -> {
                56
            }

            9 -> {
                84
            }

            10 -> {
                120
            }

            11 -> {
                165
            }

            else -> {
                0
            }
        }
    }
    return count
}

/**
 * Takes the same two forms with a minimum of four numbers. In the tagged form each valid bet adds
 * 1.
 */
private fun Calc11x5Zhushu_calcRXSiZSi(balls: String) : Int {
    var count = 0
    var ballArr = CommonUtils.getStrArr(balls)
    if (balls.contains(config_singleTag)) {
        ballArr = CommonUtils.getStrArr(balls, config_singleTag)
        for ( it in ballArr ) {
            val ballArr_ = CommonUtils.getStrArr(it.trim())
            if (ballArr_.size < 4) return 0
            val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
            if (!CommonUtils.checkArrIs(ballArr_, pk)) return 0
            //不考虑重复
            count++
        }
    } else {
        if (ballArr.size < 4) return 0
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        if (!CommonUtils.checkArrIs(ballArr, pk)) return 0
        //不考虑重复
        count = when (ballArr.size) {
            4 -> {
                1
            }

            5 -> {
                5
            }

            6 -> {
                15
            }

            7 -> {
                35
            }

            8 -> {
                70
            }

            9 -> {
                126
            }

            10 -> {
                210
            }

            11 -> {
                330
            }

            else -> {
                0
            }
        }
    }
    return count
}

/**
 * Takes the same two forms with a minimum of five numbers. In the tagged form each valid bet adds
 * 1.
 */
private fun Calc11x5Zhushu_calcRXWZW(balls: String) : Int {
    var count = 0
    var ballArr = CommonUtils.getStrArr(balls)
    if (balls.contains(config_singleTag)) {
        ballArr = CommonUtils.getStrArr(balls, config_singleTag)
        for ( it in ballArr ) {
            val ballArr_ = CommonUtils.getStrArr(it.trim())
            if (ballArr_.size < 5) return 0
            val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
            if (!CommonUtils.checkArrIs(ballArr_, pk)) return 0
            //不考虑重复
            count++
        }
    } else {
        if (ballArr.size < 5) return 0
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        if (!CommonUtils.checkArrIs(ballArr, pk)) return 0
        //不考虑重复
        count = when (ballArr.size) {
            5 -> {
                1
            }

            6 -> {
                6
            }

            7 -> {
                21
            }

            8 -> {
                56
            }

            9 -> {
                126
            }

            10 -> {
                252
            }

            11 -> {
                462
            }

            else -> {
                0
            }
        }
    }
    return count
}

/**
 * Takes the same two forms with a minimum of six numbers. In the tagged form each valid bet adds
 * 1.
 */
private fun Calc11x5Zhushu_calcRXLZW(balls: String) : Int {
    var count = 0
    var ballArr = CommonUtils.getStrArr(balls)
    if (balls.contains(config_singleTag)) {
        ballArr = CommonUtils.getStrArr(balls, config_singleTag)
        for ( it in ballArr ) {
            val ballArr_ = CommonUtils.getStrArr(it.trim())
            if (ballArr_.size < 6) return 0
            val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
            if (!CommonUtils.checkArrIs(ballArr_, pk)) return 0
            //不考虑重复
            count++
        }
    } else {
        if (ballArr.size < 6) return 0
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        if (!CommonUtils.checkArrIs(ballArr, pk)) return 0
        //不考虑重复
        count = when (ballArr.size) {
            6 -> {
                1
            }

            7 -> {
                7
            }

            8 -> {
                28
            }

            9 -> {
                84
            }

            10 -> {
                210
            }

            11 -> {
                462
            }

            else -> {
                0
            }
        }
    }
    return count
}

/**
 * Takes the same two forms with a minimum of seven numbers. In the tagged form each valid bet adds
 * 1.
 */
private fun Calc11x5Zhushu_calcRXQZW(balls: String) : Int {
    var count = 0
    var ballArr = CommonUtils.getStrArr(balls)
    if (balls.contains(config_singleTag)) {
        ballArr = CommonUtils.getStrArr(balls, config_singleTag)
        for ( it in ballArr ) {
            val ballArr_ = CommonUtils.getStrArr(it.trim())
            if (ballArr_.size < 7) return 0
            val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
            if (!CommonUtils.checkArrIs(ballArr_, pk)) return 0
            //不考虑重复
            count++
        }
    } else {
        if (ballArr.size < 7) return 0
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        if (!CommonUtils.checkArrIs(ballArr, pk)) return 0
        //不考虑重复
        count = when (ballArr.size) {
            7 -> {
                1
            }

            8 -> {
                8
            }

            9 -> {
                36
            }

            10 -> {
                120
            }

            11 -> {
                330
            }

            else -> {
                0
            }
        }
    }
    return count
}

/**
 * Only the plain form exists here, because config_singleTag is not looked for and the whole string
 * is one pool. The count is C(n,8): 10 numbers give 45, and 11 give the table's top value of 165.
 */
private fun Calc11x5Zhushu_calcRXBZW(balls: String) : Int {
    var count = 0
    var ballArr = CommonUtils.getStrArr(balls)
    if (ballArr.size < 8) return 0
    val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
    if (!CommonUtils.checkArrIs(ballArr, pk)) return 0
    count = when (ballArr.size) {
        8 -> {
            1
        }

        9 -> {
            9
        }

        10 -> {
            45
        }

        11 -> {
            165
        }

        else -> {
            0
        }
    }
    return count
}

// 从这里开始以下为单式

/**
 * 任选一重式注数计算，11x5没有组选
 * @param balls
 * @returns {number}
 */
private fun Calc11x5Zhushu_calcDSRX1Z1(balls: String) : Int {
    val zhuArr = CommonUtils.getStrArr(balls)
    if (zhuArr.isEmpty()) return 0
    var count = 0
    for ( cellIndex in zhuArr.indices ) {
        val curZhu = zhuArr[cellIndex].split("|")
        val curZhu_ = CommonUtils.checkRepeatArr(curZhu)
        //单式，重复就把重复的去除，看最后剩几个，1是正常，等于2是重了
        if (curZhu_.size != 1) continue
        //判断号码只能是01-11
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        if (!CommonUtils.checkArrIs(curZhu_, pk)) continue
        count++
    }
    return count
}

/**
 * 任选二重式注数计算，11x5没有组选
 * @param balls
 * @returns {*}
 */
private fun Calc11x5Zhushu_calcDSRX2Z2(balls: String) : Int {
    val zhuArr = CommonUtils.getStrArr(balls)
    if (zhuArr.isEmpty()) return 0
    var count = 0
    for ( i in zhuArr.indices ) {
        val curZhu = zhuArr[i].split("|")
        val curZhu_ = CommonUtils.checkRepeatArr(curZhu)
        if (curZhu_.size != 2) continue
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        if (!CommonUtils.checkArrIs(curZhu_, pk)) continue
        count++
    }
    return count
}

/**
 * 任选三重式注数计算，11x5没有组选
 * @param balls
 * @returns {*}
 */
private fun Calc11x5Zhushu_calcDSRX3Z3(balls: String) : Int {
    val zhuArr = CommonUtils.getStrArr(balls)
    if (zhuArr.isEmpty()) return 0
    var count = 0
    for ( v in zhuArr.indices ) {
        val curZhu = zhuArr[v].split("|")
        val curZhu_ = CommonUtils.checkRepeatArr(curZhu)
        if (curZhu_.size != 3) continue
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        if (!CommonUtils.checkArrIs(curZhu_, pk)) continue
        count++
    }
    return count
}

/**
 * 任选四重式注数计算，11x5没有组选
 * @param balls
 * @returns {number}
 */
private fun Calc11x5Zhushu_calcDSRX4Z4(balls: String) : Int {
    val zhuArr = CommonUtils.getStrArr(balls)
    if (zhuArr.isEmpty()) return 0
    var count = 0
    for ( cellIndex in zhuArr.indices ) {
        val curZhu = zhuArr[cellIndex].split("|")
        val curZhu_ = CommonUtils.checkRepeatArr(curZhu)
        if (curZhu_.size != 4) continue
        //判断号码只能是01-11
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        if (!CommonUtils.checkArrIs(curZhu_, pk)) continue
        count++
    }
    return count
}

/**
 * 任选五重式注数计算，11x5没有组选
 * @param balls
 * @returns {*}
 */
private fun Calc11x5Zhushu_calcDSRX5Z5(balls: String) : Int {
    val zhuArr = CommonUtils.getStrArr(balls)
    if (zhuArr.isEmpty()) return 0
    var count = 0
    for ( cellIndex in zhuArr.indices ) {
        val curZhu = zhuArr[cellIndex].split("|")
        val curZhu_ = CommonUtils.checkRepeatArr(curZhu)
        if (curZhu_.size != 5) continue
        //判断号码只能是01-11
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        if (!CommonUtils.checkArrIs(curZhu_, pk)) continue
        count++
    }
    return count
}

/**
 * 任选六重式注数计算，11x5没有组选
 * @param balls
 * @returns {*}
 */
private fun Calc11x5Zhushu_calcDSRX6Z5(balls: String) : Int {
    val zhuArr = CommonUtils.getStrArr(balls)
    if (zhuArr.isEmpty()) return 0
    var count = 0
    for ( cellIndex in zhuArr.indices ) {
        val curZhu = zhuArr[cellIndex].split("|")
        val curZhu_ = CommonUtils.checkRepeatArr(curZhu)
        if (curZhu_.size != 6) continue
        //判断号码只能是01-11
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        if (!CommonUtils.checkArrIs(curZhu_, pk)) continue
        count++
    }
    return count
}

/**
 * 任选七重式注数计算，11x5没有组选
 * @param balls
 * @returns {number}
 */
private fun Calc11x5Zhushu_calcDSRX7Z5(balls: String) : Int {
    val zhuArr = CommonUtils.getStrArr(balls)
    if (zhuArr.isEmpty()) return 0
    var count = 0
    for ( cellIndex in zhuArr.indices ) {
        val curZhu = zhuArr[cellIndex].split("|")
        val curZhu_ = CommonUtils.checkRepeatArr(curZhu)
        if (curZhu_.size != 7) continue
        //判断号码只能是01-11
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        if (!CommonUtils.checkArrIs(curZhu_, pk)) continue
        count++
    }
    return count
}

/**
 * 任选八重式注数计算，11x5没有组选
 * @param balls
 * @returns {number}
 */
private fun Calc11x5Zhushu_calcDSRX8Z5(balls: String) : Int {
    val zhuArr = CommonUtils.getStrArr(balls)
    if (zhuArr.isEmpty()) return 0
    var count = 0
    for ( cellIndex in zhuArr.indices ) {
        val curZhu = zhuArr[cellIndex].split("|")
        val curZhu_ = CommonUtils.checkRepeatArr(curZhu)
        if (curZhu_.size != 8) continue
        //判断号码只能是01-11
        val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        if (!CommonUtils.checkArrIs(curZhu_, pk)) continue
        count++
    }
    return count
}

// 从这里开始以下为胆拖式，下面的只有一个拖码，如果有胆码，胆码必须放在胆码位置上，否则算错误，比如有一胆一拖的任选2组合，胆码必须放在胆码位置上，不能拖码位置上

/**
 * 任选二重式胆拖注数计算
 * @param balls
 * @returns {number}
 */
private fun Calc11x5Zhushu_calcRXDT2Z2(balls: String) : Int {
    // The first item (dan) must exist but is not read. Each tuo number completes a pair with it,
    // so the count is the tuo size: "01,02|03" gives 2.
    val balls_ = CommonUtils.getStrArr(balls)
    if (balls_.size != 2) return 0
    val haomaArr = balls_[1].split("|")
    if (haomaArr.isEmpty() ||
        !CommonUtils.checkArrIs(
            haomaArr,
            "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
        )
    ) {
        //号码错了
        return 0
    }
    return haomaArr.size
}

/**
 * 任选三重式胆拖注数计算
 * @param balls
 * @returns {*}
 */
private fun Calc11x5Zhushu_calcRXDT3Z3(balls: String) : Int {
    // The first item is the dan and the second is the tuo. A bet needs 3 numbers, so the tuo fills
    // whatever the dan leaves open.
    val balls_ = CommonUtils.getStrArr(balls)
    if (balls_.size != 2) return 0
    var count = 0
    val danmaArr = balls_[0].split("|")
    val haomaArr = balls_[1].split("|")
    if (danmaArr.isEmpty() || haomaArr.isEmpty()) return 0
    if (danmaArr.size == 2) return haomaArr.size //胆码有两个，总注数就是拖码的注数
    //胆码只有一个，或者没有胆码，直接根据拖码的数量计算
    if (haomaArr.size < 2) return 0
    var tmp = 0
    // The loop adds (t−1)+(t−2)+…+0 = t(t−1)/2 = C(t,2). For example, 4 tuo give 3+2+1+0 = 6.
    // count is reassigned on every pass, so only the final sum is returned.
    for (i in haomaArr.size downTo 1) {
        tmp += i - 1
        count = tmp
    }
    return count
}

/**
 * 任选四重式胆拖注数计算
 * @param balls
 * @returns {number}
 */
private fun Calc11x5Zhushu_calcRXDT4Z4(balls: String) : Int {
    // A bet needs 4 numbers. With d dan fixed, the count is the number of ways to fill the other
    // 4−d places from t tuo, C(t,4−d).
    val balls_ = CommonUtils.getStrArr(balls) //01,02|03|04|05|06
    if (balls_.size != 2) return 0
    var count = 0
    val danmaArr = balls_[0].split("|") //胆码
    val haomaArr = balls_[1].split("|") //拖码
    val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
    // Both the dan and the tuo must pass the number pattern, otherwise the result is 0.
    if (!CommonUtils.checkArrIs(danmaArr, pk) ||
        !CommonUtils.checkArrIs(haomaArr, pk)
    ) return 0
    if (danmaArr.size + haomaArr.size < 4) return 0 //号码总数不足
    when (danmaArr.size) {
        1 -> {
            //一胆
            var tmp: Int
            // One dan needs 3 of the t tuo. The loop adds k·(t−1−k) for k = 1 to t−2, which sums
            // to C(t,3). For example, t = 5 gives 1·3 + 2·2 + 3·1 = 10.
            var haomaArr_n = haomaArr.size - 2
            tmp = 0
            val tmpArr = ArrayList<Int>()
            while (haomaArr_n >= 1) {
                tmp++
                tmpArr.add(tmp * haomaArr_n)
                haomaArr_n--
            }
            for ( a in tmpArr ) {
                count += a
            }
        }

        2 -> {
            //2胆
            var haomaArr_n = haomaArr.size - 1
            val tmpArr = ArrayList<Int>()
            while (haomaArr_n >= 1) {
                tmpArr.add(haomaArr_n)
                haomaArr_n--
            }
            for ( a in tmpArr ) {
                count += a
            }
        }

        3 -> {
            //3胆
            count = haomaArr.size
        }

        else -> {
            // No dan, or four or more dan, returns 0.
            return 0
        }
    }
    return count
}

/**
 * 任选五重式胆拖注数计算
 * @param balls
 * @returns {number}
 */
private fun Calc11x5Zhushu_calcRXDT5Z5(balls: String) : Int {
    // A bet needs 5 numbers, so d dan leave 5−d places and the count is C(t,5−d). Each dan case
    // below computes that value.
    val balls_ = CommonUtils.getStrArr(balls) //01,02|03|04|05|06
    if (balls_.size != 2) return 0
    var count = 0
    val danmaArr = balls_[0].split("|") //胆码
    val haomaArr = balls_[1].split("|") //拖码
    val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
    if (!CommonUtils.checkArrIs(danmaArr, pk) ||
        !CommonUtils.checkArrIs(haomaArr, pk)
    ) return 0
    if (danmaArr.size + haomaArr.size < 5) return 0 //号码总数不足
    when (danmaArr.size) {
        1 -> {
            //一胆
            when (haomaArr.size) {
                4 -> {
                    count = 1
                }

                5 -> {
                    count = 5
                }

                6 -> {
                    count = 15
                }

                7 -> {
                    count = 35
                }

                8 -> {
                    count = 70
                }

                9 -> {
                    count = 126
                }

                10 -> {
                    count = 210
                }
            }
        }

        2 -> {
            //二胆

            var haomaArr_n = haomaArr.size - 2
            val tmpArr = ArrayList<Int>()
            var tmp = 0
            while (haomaArr_n >= 1) {
                tmp++
                tmpArr.add(tmp * haomaArr_n)
                haomaArr_n--
            }
            for ( a in tmpArr ) {
                count += a
            }
        }

        3 -> {
            //三胆

            var haomaArr_n = haomaArr.size - 1
            val tmpArr = ArrayList<Int>()
            while (haomaArr_n >= 1) {
                tmpArr.add(haomaArr_n)
                haomaArr_n--
            }
            for ( a in tmpArr ) {
                count += a
            }
        }

        4 -> {
            //四胆
            count = haomaArr.size
        }

        else -> {
            return 0
        }
    }
    return count
}

/**
 * 任选六重式胆拖注数计算
 * @param balls
 * @returns {number}
 */
private fun Calc11x5Zhushu_calcRXDT6Z5(balls: String) : Int {
    // A bet needs 6 numbers, so d dan give C(t,6−d), taken from a table for every dan count below
    // five. Tuo sizes not listed in an inner table leave count at 0.
    val balls_ = CommonUtils.getStrArr(balls) //01,02|03|04|05|06
    if (balls_.size != 2) return 0
    var count = 0
    val danmaArr = balls_[0].split("|") //胆码
    val haomaArr = balls_[1].split("|") //拖码
    val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
    if (!CommonUtils.checkArrIs(danmaArr, pk) ||
        !CommonUtils.checkArrIs(haomaArr, pk)
    ) return 0
    if (danmaArr.size + haomaArr.size < 6) return 0 //号码总数不足
    when (danmaArr.size) {
        1 -> {
            //一胆
            when (haomaArr.size) {
                5 -> {
                    count = 1
                }

                6 -> {
                    count = 6
                }

                7 -> {
                    count = 21
                }

                8 -> {
                    count = 56
                }

                9 -> {
                    count = 126
                }

                10 -> {
                    count = 252
                }
            }
        }

        2 -> {
            //二胆
            when (haomaArr.size) {
                4 -> {
                    count = 1
                }

                5 -> {
                    count = 5
                }

                6 -> {
                    count = 15
                }

                7 -> {
                    count = 35
                }

                8 -> {
                    count = 70
                }

                9 -> {
                    count = 126
                }
            }
        }

        3 -> {
            //三胆
            when (haomaArr.size) {
                3 -> {
                    count = 1
                }

                4 -> {
                    count = 4
                }

                5 -> {
                    count = 10
                }

                6 -> {
                    count = 20
                }

                7 -> {
                    count = 35
                }

                8 -> {
                    count = 56
                }
            }
        }

        4 -> {
            //四胆
            when (haomaArr.size) {
                2 -> {
                    count = 1
                }

                3 -> {
                    count = 3
                }

                4 -> {
                    count = 6
                }

                5 -> {
                    count = 10
                }

                6 -> {
                    count = 15
                }

                7 -> {
                    count = 21
                }
            }
        }

        5 -> {
            //五胆
            count = haomaArr.size
        }

        else -> {
            return 0
        }
    }
    return count
}

/**
 * 任选七重式胆拖注数计算
 * @param balls
 * @returns {number}
 */
private fun Calc11x5Zhushu_calcRXDT7Z5(balls: String) : Int {
    // A bet needs 7 numbers, so d dan give C(t,7−d). Unlike the six-number counter, every inner
    // table ends in else returning 0.
    val balls_ = CommonUtils.getStrArr(balls) //01,02|03|04|05|06
    if (balls_.size != 2) return 0
    var count = 0
    val danmaArr = balls_[0].split("|") //胆码
    val haomaArr = balls_[1].split("|") //拖码
    val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
    if (!CommonUtils.checkArrIs(danmaArr, pk) ||
        !CommonUtils.checkArrIs(haomaArr, pk)
    ) return 0
    if (danmaArr.size + haomaArr.size < 7) return 0 //号码总数不足
    when (danmaArr.size) {
        1 -> {
            //一胆
            when (haomaArr.size) {
                6 -> {
                    count = 1
                }

                7 -> {
                    count = 7
                }

                8 -> {
                    count = 28
                }

                9 -> {
                    count = 84
                }

                10 -> {
                    count = 210
                }

                else -> {
                    return 0
                }
            }
        }

        2 -> {
            //二胆
            when (haomaArr.size) {
                5 -> {
                    count = 1
                }

                6 -> {
                    count = 6
                }

                7 -> {
                    count = 21
                }

                8 -> {
                    count = 56
                }

                9 -> {
                    count = 126
                }

                else -> {
                    return 0
                }
            }
        }

        3 -> {
            //三胆
            when (haomaArr.size) {
                4 -> {
                    count = 1
                }

                5 -> {
                    count = 5
                }

                6 -> {
                    count = 15
                }

                7 -> {
                    count = 35
                }

                8 -> {
                    count = 70
                }

                else -> {
                    return 0
                }
            }
        }

        4 -> {
            //四胆
            when (haomaArr.size) {
                3 -> {
                    count = 1
                }

                4 -> {
                    count = 4
                }

                5 -> {
                    count = 10
                }

                6 -> {
                    count = 20
                }

                7 -> {
                    count = 35
                }

                else -> {
                    return 0
                }
            }
        }

        5 -> {
            //五胆
            when (haomaArr.size) {
                2 -> {
                    count = 1
                }

                3 -> {
                    count = 3
                }

                4 -> {
                    count = 6
                }

                5 -> {
                    count = 10
                }

                6 -> {
                    count = 15
                }

                else -> {
                    return 0
                }
            }
        }

        6 -> {
            //六胆
            count = haomaArr.size
        }

        else -> {
            return 0
        }
    }
    return count
}

/**
 * 任选八重式胆拖注数计算
 * @param balls
 * @returns {number}
 */
private fun Calc11x5Zhushu_calcRXDT8Z5(balls: String) : Int {
    // A bet needs 8 numbers, so d dan give C(t,8−d). Any tuo size outside an inner table returns
    // 0.
    val balls_ = CommonUtils.getStrArr(balls) //01,02|03|04|05|06
    if (balls_.size != 2) return 0
    var count = 0
    val danmaArr = balls_[0].split("|") //胆码
    val haomaArr = balls_[1].split("|") //拖码
    val pk = "^(([0][1-9]|[1][0-1])|([1-9]|[1][0-1]))$"
    if (!CommonUtils.checkArrIs(danmaArr, pk) ||
        !CommonUtils.checkArrIs(haomaArr, pk)
    ) return 0
    if (danmaArr.size + haomaArr.size < 8) return 0 //号码总数不足
    when (danmaArr.size) {
        1 -> { //一胆
            // One dan takes C(t,7). For example, 9 tuo give 36.
            when (haomaArr.size) {
                7 -> {
                    count = 1
                }

                8 -> {
                    count = 8
                }

                9 -> {
                    count = 36
                }

                10 -> {
                    count = 120
                }

                else -> {
                    return 0
                }
            }
        }

        2 -> { //二胆
            // Two dan take C(t,6). For example, 8 tuo give 28.
            when (haomaArr.size) {
                6 -> {
                    count = 1
                }

                7 -> {
                    count = 7
                }

                8 -> {
                    count = 28
                }

                9 -> {
                    count = 84
                }

                else -> {
                    return 0
                }
            }
        }

        3 -> { //三胆
            // Three dan take C(t,5). For example, 7 tuo give 21.
            when (haomaArr.size) {
                5 -> {
                    count = 1
                }

                6 -> {
                    count = 6
                }

                7 -> {
                    count = 21
                }

                8 -> {
                    count = 56
                }

                else -> {
                    return 0
                }
            }
        }

        4 -> { //四胆
            // Four dan take C(t,4). For example, 6 tuo give 15.
            when (haomaArr.size) {
                4 -> {
                    count = 1
                }

                5 -> {
                    count = 5
                }

                6 -> {
                    count = 15
                }

                7 -> {
                    count = 35
                }

                else -> {
                    return 0
                }
            }
        }

        5 -> { //五胆
            // Five dan take C(t,3). For example, 5 tuo give 10.
            when (haomaArr.size) {
                3 -> {
                    count = 1
                }

                4 -> {
                    count = 4
                }

                5 -> {
                    count = 10
                }

                6 -> {
                    count = 20
                }

                else -> {
                    return 0
                }
            }
        }

        6 -> { //六胆
            // Six dan take C(t,2). For example, 4 tuo give 6.
            when (haomaArr.size) {
                2 -> {
                    count = 1
                }

                3 -> {
                    count = 3
                }

                4 -> {
                    count = 6
                }

                5 -> {
                    count = 10
                }

                else -> {
                    return 0
                }
            }
        }

        7 -> { //七胆
            // Seven dan leave one place, so each tuo number completes one bet.
            count = haomaArr.size
        }

        else -> {
            return 0
        }
    }
    return count
}

/**
 * 11x5单式
 * @param balls
 * @returns {*}
 */
private fun Calc11x5Zhushu_calcDWDDXDS(balls: String) : Int {
    // Each position holds "|"-separated options, and the pattern allows one digit from 0 to 3.
    // Valid positions add their option count, while a position with any other value adds nothing:
    // "0|1,2" gives 3.
    val balls_ = CommonUtils.getStrArr(balls)
    if (balls_.isEmpty()) return 0
    var count = 0
    for ( key in balls_.indices ) {
        val bet_balls_item = balls_[key].split("|")
        val pk = "^([0-3])$"
        if (CommonUtils.checkArrIs(bet_balls_item, pk)) {
            count += bet_balls_item.size
        }
    }
    return count
}

private fun Calc11x5Zhushu_calcHZDXDS(balls: String) : Int {
    val balls_ = CommonUtils.getStrArr(balls)
    if (balls_.isEmpty()) return 0
    return balls_.size
}

/**
 * 逗号区分位置，|区分注数
 * @param balls
 */
private fun Calc11x5Zhushu_calcLHD(balls: String) : Int {
    // Uses the same arithmetic as calcCommon: the "|" pieces of every item are summed, so "1|2,3"
    // gives 3. Empty input skips the loop and returns 0.
    val balls_ = CommonUtils.getStrArr(balls)
    var count = 0
    if (balls_.isNotEmpty()) {
        for ( item in balls_ ) {
            count += CommonUtils.getStrArr((item.trim()), "|").size
        }
    }
    return count
}
