/*
 * Serializable record of a title, content text and a URL string.
 */
package cn.tellazo.yankercare.models;

import java.io.Serializable;

public class QuestionBean implements Serializable {
    public String url;
    public String title;
    public String content;

}
