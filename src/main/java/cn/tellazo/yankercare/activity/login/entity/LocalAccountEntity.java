/*
 * Plain greenDAO entity for a remembered login. LocalAccountEntityDao maps its seven fields to
 * columns in declaration order, and builds instances through the full constructor when it reads
 * rows. Nothing here checks values; null strings are stored as SQL NULL.
 */
package cn.tellazo.yankercare.activity.login.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * An account saved on this device for quick login, one per user uid. loginType 1 is a phone
 * login, whose phoneCode holds the country calling code.
 */
@Entity
public class LocalAccountEntity {

    /**
     * Null until the row is inserted; the DAO then copies the SQLite row id back in, so a null id
     * means the entity is not saved yet.
     */
    @Id(autoincrement = true)
    private Long id;

    /**
     * Backed by a unique index, so two rows can't share the same non-null uuid.
     */
    @Index(unique = true)
    private String uuid;

    private String userName;
    private String token;
    /**
     * A primitive, so it is 0 unless set and is never stored as NULL.
     */
    private int loginType;
    private String accountName;
    private String phoneCode;

    public LocalAccountEntity() {
    }

    /**
     * Argument order matches the table's column order; the DAO's readEntity calls this with values
     * read from a cursor.
     */
    public LocalAccountEntity(Long id, String uuid, String userName, String token, int loginType,
            String accountName, String phoneCode) {
        this.id = id;
        this.uuid = uuid;
        this.userName = userName;
        this.token = token;
        this.loginType = loginType;
        this.accountName = accountName;
        this.phoneCode = phoneCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
