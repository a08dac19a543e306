/*
 * A mutable wrapper around a list of announcement beans. The list reference is stored and returned
 * as given, so callers share the same list object.
 */
package com.unicom.xiaozhi.holder;

import com.unicom.xiaozhi.network.NetBean.AnnoumceBean;

import java.util.List;

public class AnnouncementHolder {
    private List<AnnoumceBean> announcements;

    public AnnouncementHolder(List<AnnoumceBean> announcements) {
        this.announcements = announcements;
    }

    public List<AnnoumceBean> getAnnouncements() {
        return announcements;
    }

    public void setAnnouncements(List<AnnoumceBean> announcements) {
        this.announcements = announcements;
    }
}
