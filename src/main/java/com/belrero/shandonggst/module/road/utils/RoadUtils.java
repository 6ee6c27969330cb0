/*
 * Maps a road-control action code to its Chinese title, or falls back to the action name when no
 * code is given.
 */
package com.belrero.shandonggst.module.road.utils;

import com.belrero.shandonggst.core.util.TextUtil;

public class RoadUtils {
    public static String actionCodeToTitle(String actionCode, String actionName) {
        // Stays empty when neither the code nor the name yields a title.
        String actionTitle = "";
        // A non-empty code wins even when it is not in the table: an unknown code returns "" and
        // the name is ignored.
        if (!TextUtil.isEmpty(actionCode)) {
            switch (actionCode) {
                case "interval":
                    actionTitle = "间隔放行";
                    break;
                case "close":
                    actionTitle = "临时关闭";
                    break;
                case "limitline":
                    actionTitle = "车道限行";
                    break;
                case "limitcar":
                    actionTitle = "车型限行";
                    break;
                case "diffluence":
                    actionTitle = "分流";
                    break;
                case "interval&limitcar":
                    actionTitle = "间隔放行且车型限行";
                    break;
                case "limitline&limitcar":
                    actionTitle = "车道限行且车型限行";
                    break;
            }
        } else if(!TextUtil.isEmpty(actionName)) {
            // The name is used only when the code is empty.
            actionTitle = TextUtil.isEmptyConvert(actionName);
        }
        return actionTitle;
    }
}
