package com.bririren.ap;

import java.util.List;

/**
 * What an application-server operation answers: a message id ("OK" on success, otherwise the
 * error's id) with its message, and the values the operation produced (a record key, a list of
 * record keys, a document number).
 */
public class ReturnValueManager {

    private String msgID;
    private String msg;
    private String recKey;
    private List<String> manyRecKey;
    private String masNo;

    public ReturnValueManager() {
    }

    /**
     * Sets only the message pair. recKey, manyRecKey and masNo stay null until their setters run,
     * so callers must check them for null.
     */
    public ReturnValueManager(String msgID, String msg) {
        this.msgID = msgID;
        this.msg = msg;
    }

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRecKey() {
        return recKey;
    }

    public void setRecKey(String recKey) {
        this.recKey = recKey;
    }

    public List<String> getManyRecKey() {
        // Returns the stored list itself, so any change the caller makes shows up here too.
        return manyRecKey;
    }

    public void setManyRecKey(List<String> manyRecKey) {
        this.manyRecKey = manyRecKey;
    }

    public String getMasNo() {
        return masNo;
    }

    public void setMasNo(String masNo) {
        this.masNo = masNo;
    }
}
