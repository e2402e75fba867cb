package cn.tellazo.yankercare.activity.login.entity;

/**
 * An upload token for the file store and the domain its files are served from.
 */
public class QiniuEntity {

    /**
     * QiniuPresent stores this under Constant.QINIU_TOKEN and the domain under
     * Constant.QINIU_DOMAIN.
     */
    private String token;
    private String domain;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
