package com.obvarex.kuranikerimseslitercume.util;

// Stand-in for the billing helper's result: a response code (0 is success) and a message.
public class IabResult {
    private int response;
    private String message;

    public IabResult(int response, String message) {
        this.response = response;
        // Stored unchanged; the helper's IabResult appends the response description.
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
