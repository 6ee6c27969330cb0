/*
 * Stores and reads the signed-in user's profile, login tokens, first-run flags and permission
 * records in key-value preferences through SPUtils. One shared instance comes from getInstance,
 * and init must give it a Context before any accessor runs, since every accessor passes mContext
 * to SPUtils. Each accessor takes a UserInfoMethod. GET returns the value saved under its
 * UserInfoEnum key, or the second argument when nothing is saved; any other method writes the
 * second argument and returns a fixed placeholder. getPhoneBrand alone needs no instance or
 * Context.
 */
package com.belrero.shandonggst.core.manager;

import android.content.Context;
import android.os.Build;

import com.belrero.shandonggst.core.util.SPUtils;

/**
 * 处理用户信息的保存和登录过程中的各种信息
 **/
public class UserInfoManager {

    /**
     * Set only by init and null until then; every accessor hands it to SPUtils on each call rather
     * than caching a preferences object.
     */
    private Context mContext;

    private static UserInfoManager userInfoManager;

    /**
     * Creates the shared instance on the first call. The outer null check skips locking once the
     * instance exists, and the inner check under the class lock stops two threads that both saw
     * null from building two instances.
     */
    public static UserInfoManager getInstance() {
        if (userInfoManager == null) {
            synchronized (UserInfoManager.class) {
                if (userInfoManager == null) {
                    userInfoManager = new UserInfoManager();
                }
            }
        }
        return userInfoManager;
    }

    /**
     * Must run before any get or set. Calling it again replaces the Context, and later accessors
     * pass the new one to SPUtils.
     */
    public void init(Context context) {
        mContext = context;
    }

    /**
     * Returns Build.MODEL, the device model string, straight from the platform; it reads no
     * preferences and works before init.
     */
    public static String getPhoneBrand() {
        return Build.MODEL;
    }


    /************************** 用户信息 *******************************/

    // 游客身份 token
    public String visitToken(UserInfoMethod method, String token, boolean isUserHeader) {
        // The method check is a plain equality test, so SET and also a null method take the write
        // branch.
        if (method == UserInfoMethod.GET) {
            // isUserHeader only changes the GET result: with a stored token abc, the call returns
            // abc here and Bearer abc below.
            if (!isUserHeader) {
                return SPUtils.getInstance(mContext).getString(UserInfoEnum.VISIT_TOKEN.VALUE, token);
            } else {
                // The prefix is added even when nothing is saved, so a missing token with an
                // empty-string default yields just Bearer followed by a space.
                return "Bearer " + SPUtils.getInstance(mContext).getString(UserInfoEnum.VISIT_TOKEN.VALUE, token);
            }
        } else {
            // The write ignores isUserHeader, so the token must be passed without the Bearer
            // prefix; otherwise a header-mode GET returns Bearer twice.
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.VISIT_TOKEN.VALUE, token));
            // The empty string is a placeholder, not the saved value, so callers of SET should
            // ignore the result.
            return "";
        }
    }

    // userToken
    public String userToken(UserInfoMethod method, String userToken, boolean isUserHeader) {
        // Same GET and SET rules as visitToken but under the USER_TOKEN key, so the visitor and
        // user tokens are kept apart and can both be present.
        if (method == UserInfoMethod.GET) {
            if (!isUserHeader) {
                return SPUtils.getInstance(mContext).getString(UserInfoEnum.USER_TOKEN.VALUE, userToken);
            } else {
                return "Bearer " + SPUtils.getInstance(mContext).getString(UserInfoEnum.USER_TOKEN.VALUE, userToken);
            }
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.USER_TOKEN.VALUE, userToken));
            return "";
        }
    }

    // refreshToken
    public String refreshToken(UserInfoMethod method, String userToken) {
        // No header option here: the refresh token is always returned exactly as stored, or else
        // the passed default.
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.REFRESH_TOKEN.VALUE, userToken);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.REFRESH_TOKEN.VALUE, userToken));
            return "";
        }
    }

    // tokenScope
    public String tokenScope(UserInfoMethod method, String userToken) {
        // The parameter serves as both read default and written value, so a GET with an empty
        // default cannot tell an unsaved scope from a saved empty one.
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.TOKEN_SCOPE.VALUE, userToken);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.TOKEN_SCOPE.VALUE, userToken));
            return "";
        }
    }

    // tokenType
    public String tokenType(UserInfoMethod method, String userToken) {
        // The stored type is kept apart from the tokens. The Bearer prefix in visitToken and
        // userToken is a literal and does not read this value.
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.TOKEN_TYPE.VALUE, userToken);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.TOKEN_TYPE.VALUE, userToken));
            return "";
        }
    }

    // 手机唯一标识码 deviceId
    public String deviceId(UserInfoMethod method, String userToken) {
        // Read and written like any other string here. Nothing in this class produces the value,
        // so GET returns the default until some caller has saved one.
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.DEVICE_ID.VALUE, userToken);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.DEVICE_ID.VALUE, userToken));
            return "";
        }
    }

    // 登录状态  loginState
    public boolean loginState(UserInfoMethod method, boolean loginState) {
        // Boolean reads use the argument as default; for example, loginState(GET, false) reports
        // logged out on a fresh install.
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getBoolean(UserInfoEnum.LOGIN_STATE.VALUE, loginState);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putBoolean(UserInfoEnum.LOGIN_STATE.VALUE, loginState));
            // Returning false on SET looks the same as a stored logged-out state, so the result of
            // a write must not be used as the new state.
            return false;
        }
    }

    // 用户id
    public String userId(UserInfoMethod method, String userId) {
        // User fields from here on follow the same pattern: key from UserInfoEnum, default from
        // the second argument, placeholder on write.
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.USER_ID.VALUE, userId);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.USER_ID.VALUE, userId));
            return "";
        }
    }

    // 用户电话
    public String userPhone(UserInfoMethod method, String userPhone) {
        if (method == UserInfoMethod.GET) {
            // The phone is kept as a string, so leading zeros or a plus sign survive a round trip.
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.PHONE.VALUE, userPhone);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.PHONE.VALUE, userPhone));
            return "";
        }
    }


    // 用户nick name
    public String userNickName(UserInfoMethod method, String nickName) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.NICK_NAME.VALUE, nickName);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.NICK_NAME.VALUE, nickName));
            return "";
        }
    }

    // 用户name
    public String userName(UserInfoMethod method, String name) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.NAME.VALUE, name);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.NAME.VALUE, name));
            return "";
        }
    }

    // 用户age
    public String userAge(UserInfoMethod method, String age) {
        if (method == UserInfoMethod.GET) {
            // Age is stored as a string rather than a number, so callers convert it themselves,
            // and a default such as 0 must be passed as a string.
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.AGE.VALUE, age);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.AGE.VALUE, age));
            return "";
        }
    }

    // 用户email
    public String userEmail(UserInfoMethod method, String email) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.EMAIL.VALUE, email);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.EMAIL.VALUE, email));
            return "";
        }
    }

    // 用户avatar
    public String userAvatar(UserInfoMethod method, String headAvatar) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.HEAD_AVATAR.VALUE, headAvatar);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.HEAD_AVATAR.VALUE, headAvatar));
            return "";
        }
    }

    // 用户userUnionId
    public String userUnionId(UserInfoMethod method, String userUnionId) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.USER_UNION_ID.VALUE, userUnionId);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.USER_UNION_ID.VALUE, userUnionId));
            return "";
        }
    }

    // 用户sex
    public int userSex(UserInfoMethod method, int sex) {
        // Sex is an int; the caller's default, for example -1, is returned when none is saved.
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getInt(UserInfoEnum.SEX.VALUE, sex);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putInt(UserInfoEnum.SEX.VALUE, sex));
            // -1 is only a write placeholder and can match a real stored value or a default, so it
            // says nothing about the write.
            return -1;
        }
    }

    // user_create_time
    public long userCreateTime(UserInfoMethod method, long userCreateTime) {
        // Creation time is a long under the key createTime; GET with default 0 returns 0 until a
        // time is saved.
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getLong(UserInfoEnum.USER_CREATE_TIME.VALUE, userCreateTime);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putLong(UserInfoEnum.USER_CREATE_TIME.VALUE, userCreateTime));
            return -1;
        }
    }

    // user vehicle
    public String userVehicle(UserInfoMethod method, String vehicle) {
        if (method == UserInfoMethod.GET) {
            // Vehicle data is one string; any structure inside it is left to the callers that
            // write and parse it.
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.VEHICLE.VALUE, vehicle);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.VEHICLE.VALUE, vehicle));
            return "";
        }
    }

    // QQ Code
    public String userQQCode(UserInfoMethod method, String qqCode) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.QQ_CODE.VALUE, qqCode);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.QQ_CODE.VALUE, qqCode));
            return "";
        }
    }

    // wechatCode
    public String userWechatCode(UserInfoMethod method, String wechatCode) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.WECHAT_CODE.VALUE, wechatCode);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.WECHAT_CODE.VALUE, wechatCode));
            return "";
        }
    }

    // 首次安装 app
    public boolean firstInstall(UserInfoMethod method, boolean firstInstall) {
        // First-run flags depend on the default the caller passes; for example, firstInstall(GET,
        // true) stays true until some caller writes false.
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getBoolean(UserInfoEnum.FIRST_INSTALL.VALUE, firstInstall);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putBoolean(UserInfoEnum.FIRST_INSTALL.VALUE, firstInstall));
            return false;
        }
    }

    // 首次打开 app
    public boolean firstOpen(UserInfoMethod method, boolean firstOpen) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getBoolean(UserInfoEnum.FIRST_OPEN.VALUE, firstOpen);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putBoolean(UserInfoEnum.FIRST_OPEN.VALUE, firstOpen));
            return false;
        }
    }

    // 首次权限提示
    public boolean firstPermission(UserInfoMethod method, boolean firstPermission) {
        // This flag is a boolean, while the per-permission records below are strings under
        // separate keys, so each accessor must keep its own type.
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getBoolean(UserInfoEnum.FIRST_PERMISSION.VALUE, firstPermission);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putBoolean(UserInfoEnum.FIRST_PERMISSION.VALUE, firstPermission));
            return false;
        }
    }

    // 用户草稿费用估算记录
    public String userCostEstimateRecord(UserInfoMethod method, String costEstimateRecord) {
        if (method == UserInfoMethod.GET) {
            // The cost estimate draft is saved as one string and replaced whole on each SET; no
            // earlier version is kept.
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.USER_COST_ESTIMATE_RECORD.VALUE, costEstimateRecord);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.USER_COST_ESTIMATE_RECORD.VALUE, costEstimateRecord));
            return "";
        }
    }

    // storage权限申请记录
    public String firstStoragePermission(UserInfoMethod method, String storagePermission) {
        // Permission records are strings, not booleans. Every key in this class is written and
        // read with one type only, and new accessors should keep that.
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.FIRST_STORAGE_PERMISSION.VALUE, storagePermission);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.FIRST_STORAGE_PERMISSION.VALUE, storagePermission));
            return "";
        }
    }

    // camera权限申请记录
    public String firstCameraPermission(UserInfoMethod method, String cameraPermission) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.FIRST_CAMERA_PERMISSION.VALUE, cameraPermission);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.FIRST_CAMERA_PERMISSION.VALUE, cameraPermission));
            return "";
        }
    }

    // location权限申请记录
    public String firstLocationPermission(UserInfoMethod method, String locationPermission) {
        // Same string record pattern for the location permission, under its own key.
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(mContext).getString(UserInfoEnum.FIRST_LOCATION_PERMISSION.VALUE, locationPermission);
        } else {
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(mContext)
                    .putString(UserInfoEnum.FIRST_LOCATION_PERMISSION.VALUE, locationPermission));
            return "";
        }
    }

}
