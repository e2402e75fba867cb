package cn.tellazo.base.entity;

/**
 * Envelope of every API reply: {"status":200,"info":"...","data":...}. data is kept as the JSON
 * text of the object or array, for the subscribers to parse into their own types.
 */
public class BaseResult {
    private int status;
    private String info;
    /**
     * Raw JSON text of the payload; its shape depends on the request, and each subscriber parses
     * it.
     */
    private String data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
