package com.ralnelor.a.chebaoyi.base;

/**
 * The server's envelope for the CcRetrofitService calls: {code, message, data, recheck}.
 */
public class CcBaseResponse<T> {

    private Integer code;
    private String message;
    private T data;
    private boolean recheck;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /** The server asks for an image captcha before it sends an SMS code. */
    public boolean isRecheck() {
        return recheck;
    }

    public boolean isOk() {
        return code != null && code == 200;
    }

    @Override
    public String toString() {
        return "CcBaseResponse{code=" + code + ", message='" + message + "', data=" + data + ", recheck=" + recheck + '}';
    }
}
