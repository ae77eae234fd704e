/*
 * Holds a reply whose data is a list of categories, each with a name, an id and its repository
 * entries; each entry has an id, title, visitor count, residence time, comment count, comment flag
 * and reward. Entries have setters, so they can be changed after parsing.
 */
package com.altavex.hkb_andriod.model;

import java.util.List;

public class RepositoryAssortData {
    private int returnValue;
    private String error;
    /**
     * Here data is itself a list rather than an object wrapping one, so getData returns the
     * categories directly.
     */
    private List<DataBean> data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String categoryName;
        private String categoryId;
        private List<RepositorysBean> repositorys;

        public String getCategoryName() { return categoryName; }

        public String getCategoryId() { return categoryId; }

        public List<RepositorysBean> getRepositorys() { return repositorys; }

        public static class RepositorysBean {
            private String repositoryId;
            private String title;
            private int visitors;
            private String residenceTime;
            /**
             * commentCount is text though visitors and reward are ints, so comparing or summing it
             * needs parsing first.
             */
            private String commentCount;
            /**
             * availableComment is a text flag; no mapping of its values is made here.
             */
            private String availableComment;
            private int reward;

            public String getRepositoryId() { return repositoryId; }

            public void setRepositoryId(String repositoryId) { this.repositoryId = repositoryId; }

            public String getTitle() { return title; }

            public void setTitle(String title) { this.title = title; }

            public int getVisitors() { return visitors; }

            public void setVisitors(int visitors) { this.visitors = visitors; }

            public String getResidenceTime() { return residenceTime; }

            public void setResidenceTime(String residenceTime) { this.residenceTime = residenceTime; }

            public String getCommentCount() { return commentCount; }

            public void setCommentCount(String commentCount) { this.commentCount = commentCount; }

            public String getAvailableComment() { return availableComment; }

            public void setAvailableComment(String availableComment) { this.availableComment = availableComment; }

            public int getReward() { return reward; }

            public void setReward(int reward) { this.reward = reward; }
        }
    }
}
