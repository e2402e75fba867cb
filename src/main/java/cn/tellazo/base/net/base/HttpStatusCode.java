package cn.tellazo.base.net.base;

/**
 * Status codes the app checks; 412 is an app-defined code that means the token is invalid and the
 * user must log in again.
 */
public class HttpStatusCode {
    //1.Informational（信息性状态）
    //2.Success（成功状态）
    public static final int SERVICE_UNAVAILABLE =503;// 服务器不可用,请退出后重进
    //3.Redirection（重定向状态）
    //4.Client Error（客户端错误状态）
    public static final int UNAUTHORIZED = 401;//未认证
    public static final int FORBIDDEN = 403;//拒绝
    public static final int NOT_FOUND = 404;//未找到
    public static final int REQUEST_TIMEOUT = 408;//请求超时
    //5.Server Error（服务器错误状态）
    public static final int INTERNAL_SERVER_ERROR = 500;//服务器内部错误
    public static final int BAD_GATEWAY = 502;//错误网关
    public static final int GATEWAY_TIMEOUT = 504;//网关超时
    //7.defined（自定义状态）
    public static final int TOKEN_INVAILD=412;//token无效，重新登录
}
