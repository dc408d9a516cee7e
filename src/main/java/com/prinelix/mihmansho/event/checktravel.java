package com.prinelix.mihmansho.event;

import com.prinelix.mihmansho.Model.Travelogue;
import com.prinelix.mihmansho.Model.UserInfo;

/**
 * Pairs a Travelogue, returned by getcheck, with a UserInfo returned by getuserinfo.
 */
public class checktravel {
    private Travelogue id;
    UserInfo userinfo;
    public checktravel(Travelogue id, UserInfo userInfo) {
        this.id = id;
        this.userinfo = userInfo;
    }

    public Travelogue getcheck(){ return id;}
    public UserInfo getuserinfo(){ return userinfo;}
}
