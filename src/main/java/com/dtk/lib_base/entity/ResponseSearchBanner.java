package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The server's answer with the banners of one place: code 0 is success.
 */
public class ResponseSearchBanner {

    /**
     * status and code are separate fields; success is judged by code 0 alone.
     */
    private int status;
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One banner: its picture with size and where it leads. */
    public static class DataBean {

        private String pic;
        /**
         * The picture's own size, which lets a view set its aspect ratio before the picture loads:
         * 750 by 300 gives a height of 0.4 times the width.
         */
        private int width;
        private int height;
        private JumpBean jump;

        public String getPic() {
            return pic;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public JumpBean getJump() {
            return jump;
        }
    }
}
