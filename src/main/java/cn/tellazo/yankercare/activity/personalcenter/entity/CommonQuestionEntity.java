package cn.tellazo.yankercare.activity.personalcenter.entity;

import java.io.Serializable;

/**
 * A common question of the help centre; content is the answer as HTML.
 */
public class CommonQuestionEntity implements Serializable {

    /**
     * The question text, shown as the title on QuestionDetail. The class is Serializable so it can
     * travel as the "bean" extra.
     */
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
