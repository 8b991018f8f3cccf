/*
 * Routes a play change to the ball builder for one game type, chosen by jsTag, and looks up an
 * odds string for a game and play in a Peilvbean list. The dispatcher first sets jsTag and playid
 * on the shared BallFactory, then passes that same factory and the remaining arguments to the
 * matching game builder.
 */
package co.galrilor.android.plugin.lottery.utils.changeballutils

import co.galrilor.android.plugin.bxlhc.bxlhc.utils.Fuchai3dChangeBallUtils
import co.galrilor.android.plugin.lottery.entry.Peilvbean
import co.galrilor.android.plugin.lottery.factory.BallFactory

fun ChangeBallsCommonUtils(ballFactory:BallFactory, dialogMenuid:Int, dialogPlayId:Int, peiLv:String,jsTag:String,yearid:Int,wanfaTitle:String,wanfaType:Int,playName:String)
{
    // Both setters run before the when, so they still apply when jsTag matches no branch and no
    // balls are built.
    ballFactory.setJs_Tag(jsTag)
    ballFactory.setPlayid(dialogPlayId)
    when (jsTag) {
        "3d" -> {
            Fuchai3dChangeBallUtils(
                ballFactory, dialogMenuid, dialogPlayId, peiLv, wanfaTitle, wanfaType, ""+playName
            )
        }
        "k3" -> {
            K3ChangeBallUtils(
                ballFactory, dialogMenuid, dialogPlayId, peiLv, wanfaTitle, wanfaType, ""+playName
            )
        }
        "lhc" -> {
            // The lhc builder is the only one given yearid, and it gets it in the position where
            // the other builders get wanfaTitle.
            LhcChangeBallUtils(
                ballFactory, dialogMenuid, dialogPlayId, peiLv, yearid,wanfaType, ""+playName
            )
        }
        "qxc" -> {

            QiXingCaiChangeBallsUtils(
                ballFactory,dialogMenuid,dialogPlayId,peiLv,wanfaTitle,wanfaType,""+playName
            )

        }
        "ssc" -> {

            SscChangeBallUtils(
                ballFactory,dialogMenuid,dialogPlayId,peiLv,wanfaTitle,wanfaType,""+playName
            )
        }

        "11x5" -> {

            Sh11x5ChangeBallsUtils(
                ballFactory,dialogMenuid,dialogPlayId,peiLv,wanfaTitle,wanfaType,""+playName

            )
        }

        "pcdd" -> {

            PcddChanageBallUtils(
                ballFactory,dialogMenuid,dialogPlayId,peiLv,wanfaTitle,wanfaType,""+playName
            )
        }

        "pk10" -> {

            BeiJingPk10ChangeBallsUtils(
                ballFactory,dialogMenuid,dialogPlayId,peiLv,wanfaTitle,wanfaType,""+playName
            )
        }

        "xync" -> {

            LuckyFarmChangeBallsUtils(
                ballFactory,dialogMenuid,dialogPlayId,peiLv,wanfaTitle,wanfaType,""+playName
            )
        }

        "xypk" -> {

            LuckyPokerChangeBallsUtils(
                ballFactory,dialogMenuid,dialogPlayId,peiLv,wanfaTitle,wanfaType,""+playName
            )

        }



    }
}

/**
 * Returns the peilv of the first entry whose gameid and playid both match. A null or empty list,
 * or no match, gives an empty string. Example: for gameid 5, playid 2 and entries (5,1,"1.9"),
 * (5,2,"9.8"), (5,2,"7.0"), the loop stops at the second entry and returns "9.8".
 */
fun ChangeBallsGetPeilv(gameid: Int, playid:Int, list: List<Peilvbean>?): String {
    var peilv:String = ""
    if (list != null && list.size >0)
    {

        for (i in list)
        {
            if (gameid == i.gameid && playid == i.playid)
            {
                peilv = i.peilv
                // Stopping here keeps the first match when the list holds duplicates for the same
                // pair.
                break;

            }

        }

    }
    return peilv

}
