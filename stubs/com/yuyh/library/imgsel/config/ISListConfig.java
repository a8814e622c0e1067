// Stand-in for the image selector's ISListConfig: how ISListActivity looks and how many images it returns.
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

public class ISListConfig implements Serializable {
    public boolean multiSelect = true, rememberSelected, needCamera = true, needCrop;
    public int btnTextColor = 0xFFFFFFFF, statusBarColor = 0xFF303F9F, titleColor = 0xFFFFFFFF, titleBgColor = 0xFF3F51B5, maxNum = 9;
    public String title = "图片";

    public static class Builder {
        private final ISListConfig c = new ISListConfig();

        public Builder multiSelect(boolean v) { c.multiSelect = v; return this; }

        public Builder rememberSelected(boolean v) { c.rememberSelected = v; return this; }

        public Builder btnTextColor(int v) { c.btnTextColor = v; return this; }

        public Builder statusBarColor(int v) { c.statusBarColor = v; return this; }

        public Builder title(String v) { c.title = v; return this; }

        public Builder titleColor(int v) { c.titleColor = v; return this; }

        public Builder titleBgColor(int v) { c.titleBgColor = v; return this; }

        public Builder needCamera(boolean v) { c.needCamera = v; return this; }

        public Builder needCrop(boolean v) { c.needCrop = v; return this; }

        public Builder maxNum(int v) { c.maxNum = v; return this; }

        public ISListConfig build() { return c; }
    }
}
