package com.dtk.lib_base.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The buyers' words on one goods: its keyword tags with how often each was given, its comments,
 * newest first, and (from the questions call) its questions.
 */
public class GoodsDCommentsResponse {

    private List<Keyword> keywords;
    private List<Comment> comments;
    /**
     * Set only by the questions call, so a plain comments reply may leave it empty.
     */
    private List<Question> questions;

    public List<Keyword> getKeywords() {
        return keywords;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public static class Keyword {
        private String word;
        /**
         * How many buyers gave this word.
         */
        private int count;

        public String getWord() {
            return word;
        }

        public int getCount() {
            return count;
        }
    }

    public static class Comment {
        private String userName;
        private String content;
        /**
         * The date is kept as the server's text and is not parsed.
         */
        private String date;

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }
    }

    /** A buyer's question with its first answer, the number of answers and all of them. */
    public static class Question implements Serializable {
        /**
         * Serializable so a question can be passed between pages, which also requires the answers
         * list to be a serializable list.
         */
        private String question;
        private String answer;
        /**
         * Kept apart from answers, so it is the server's number and is not derived from the list's
         * size.
         */
        private int answerCount;
        private List<String> answers;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public List<String> getAnswers() {
            return answers;
        }
    }
}
