/*
 * Holds one page of a friend-circle feed in fields named after the server's JSON keys: a header
 * for the feed's owner and a list of posts. Each post carries its own lists of image urls, likes
 * and comments. A new object starts with empty lists and sign "0", so anything built without those
 * values reads as no posts, images, likes or comments and as not liked, instead of null. Setters
 * store whatever they are given, including null. LikeBean and Comment1 have both an empty and a
 * full constructor, so entries can be filled field by field or built in one call.
 */
package com.sytatro.fengxin.ui.main.find.friendcircle;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a friend-circle feed (data of /Api/Community/get_community_list_1_1): the owner's
 * header info and the posts. {@link CommunityBean} is one post (also the data of articleDetails).
 */
public class CircleBean {
    /**
     * Header data for the feed's owner; unlike the post list, it has no default and stays null
     * until set.
     */
    private UserInfoBean user_info;
    /**
     * Starts empty, so a page without posts iterates as zero posts; setCommunity replaces the list
     * object itself.
     */
    private List<CommunityBean> community = new ArrayList<>();

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public List<CommunityBean> getCommunity() {
        return community;
    }

    /**
     * Stores the given list as it is, so passing null removes the empty default.
     */
    public void setCommunity(List<CommunityBean> community) {
        this.community = community;
    }

    /** The feed owner: cover picture, avatar and nickname. */
    public static class UserInfoBean {
        private String background_picture;
        private String user_logo;
        private String nickname;

        public String getBackground_picture() {
            return background_picture;
        }

        public void setBackground_picture(String background_picture) {
            this.background_picture = background_picture;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public void setUser_logo(String user_logo) {
            this.user_logo = user_logo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /** One post. community_type 0/1 = text/images, 2 = video; sign "1" = liked by the viewer. */
    public static class CommunityBean {
        private String community_id;
        private String user_id;
        private String nickname;
        private String user_logo;
        /**
         * A primitive int, unlike the other fields, so a type that was never set reads as 0 rather
         * than null.
         */
        private int community_type;
        private String community_content;
        /**
         * Kept as the server's text; nothing in this class parses it.
         */
        private String create_time;
        private String community_address;
        /**
         * Starts as "0", so a post reads as not liked until it is set; the value is text, not a
         * number.
         */
        private String sign = "0";
        /**
         * Image urls of the post; empty by default, and replaced as a whole by setImages.
         */
        private List<String> images = new ArrayList<>();
        /**
         * Width and height come as text, so they must be parsed before use in any size arithmetic.
         */
        private String images_width;
        private String images_height;
        private String community_video_url;
        private String community_video_thumb;
        /**
         * Also text, like the image size fields.
         */
        private String video_width;
        private String video_height;
        /**
         * Likes on the post, empty by default; entries can come from parsing or from the
         * two-argument LikeBean constructor.
         */
        private List<LikeBean> like = new ArrayList<>();
        /**
         * Comments on the post, empty by default and kept in the order the list holds them.
         */
        private List<Comment1> comment = new ArrayList<>();

        public String getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(String community_id) {
            this.community_id = community_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public void setUser_logo(String user_logo) {
            this.user_logo = user_logo;
        }

        public int getCommunity_type() {
            return community_type;
        }

        public void setCommunity_type(int community_type) {
            this.community_type = community_type;
        }

        public String getCommunity_content() {
            return community_content;
        }

        public void setCommunity_content(String community_content) {
            this.community_content = community_content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCommunity_address() {
            return community_address;
        }

        public void setCommunity_address(String community_address) {
            this.community_address = community_address;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getImages_width() {
            return images_width;
        }

        public void setImages_width(String images_width) {
            this.images_width = images_width;
        }

        public String getImages_height() {
            return images_height;
        }

        public void setImages_height(String images_height) {
            this.images_height = images_height;
        }

        public String getCommunity_video_url() {
            return community_video_url;
        }

        public void setCommunity_video_url(String community_video_url) {
            this.community_video_url = community_video_url;
        }

        public String getCommunity_video_thumb() {
            return community_video_thumb;
        }

        public void setCommunity_video_thumb(String community_video_thumb) {
            this.community_video_thumb = community_video_thumb;
        }

        public String getVideo_width() {
            return video_width;
        }

        public void setVideo_width(String video_width) {
            this.video_width = video_width;
        }

        public String getVideo_height() {
            return video_height;
        }

        public void setVideo_height(String video_height) {
            this.video_height = video_height;
        }

        public List<LikeBean> getLike() {
            return like;
        }

        public void setLike(List<LikeBean> like) {
            this.like = like;
        }

        public List<Comment1> getComment() {
            return comment;
        }

        public void setComment(List<Comment1> comment) {
            this.comment = comment;
        }

        /** One like: who liked. */
        public static class LikeBean {
            private String user_id;
            private String nickname;

            /**
             * Empty constructor, for creating the object and then filling it through setters.
             */
            public LikeBean() {
            }

            /**
             * Builds a like in one call, for example new LikeBean("12", "A") for user id 12 with
             * nickname A.
             */
            public LikeBean(String user_id, String nickname) {
                this.user_id = user_id;
                this.nickname = nickname;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        /** One comment; to_nickname is set when it replies to another comment. */
        public static class Comment1 {
            private String community_comment_id;
            private String user_id;
            /**
             * Pairs with to_nickname as the id of the person being answered.
             */
            private String to_user_id;
            private String create_time;
            private String comment_content;
            private String nickname;
            private String to_nickname;

            public Comment1() {
            }

            /**
             * Arguments follow the field order: comment id, author id, addressee id, time, text,
             * author nickname, addressee nickname. All of them are Strings, so swapped arguments
             * still compile.
             */
            public Comment1(String community_comment_id, String user_id, String to_user_id, String create_time,
                            String comment_content, String nickname, String to_nickname) {
                this.community_comment_id = community_comment_id;
                this.user_id = user_id;
                this.to_user_id = to_user_id;
                this.create_time = create_time;
                this.comment_content = comment_content;
                this.nickname = nickname;
                this.to_nickname = to_nickname;
            }

            public String getCommunity_comment_id() {
                return community_comment_id;
            }

            public void setCommunity_comment_id(String community_comment_id) {
                this.community_comment_id = community_comment_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getTo_user_id() {
                return to_user_id;
            }

            public void setTo_user_id(String to_user_id) {
                this.to_user_id = to_user_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getTo_nickname() {
                return to_nickname;
            }

            public void setTo_nickname(String to_nickname) {
                this.to_nickname = to_nickname;
            }
        }
    }
}
