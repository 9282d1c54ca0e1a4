package com.solrolin.epbwsc;

import java.util.ArrayList;
import java.util.List;

/**
 * What an operation of the application server answers over the wire; EpbWebServiceConsumer turns
 * it into a ReturnValueManager (or, for a row set, into the row set it carries).
 */
public class EpbServiceReturn {

    /**
     * JAXB reads and writes the public getter and setter pairs, so renaming one (getMsgID gives
     * msgID) changes the element name on the wire.
     */
    private String msgID;
    private String msg;
    private String recKey;
    /**
     * This starts empty, so an answer with no keys has an empty list. The setter can still store
     * null, which the consumer turns into an empty list.
     */
    private List<String> manyRecKey = new ArrayList<String>();
    private String masNo;
    private byte[] rowSet;
    private byte[] serializedObject;

    /**
     * JAXB needs this public no-argument constructor to build the answer from XML.
     */
    public EpbServiceReturn() {
    }

    public EpbServiceReturn(String msgID, String msg) {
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

    /**
     * A serialized OracleCachedRowSet, for the row set operation.
     */
    public byte[] getRowSet() {
        return rowSet;
    }

    public void setRowSet(byte[] rowSet) {
        this.rowSet = rowSet;
    }

    /**
     * A serialized answer of the remote function operations (row sets, beans, a key map, a print).
     */
    public byte[] getSerializedObject() {
        return serializedObject;
    }

    public void setSerializedObject(byte[] serializedObject) {
        this.serializedObject = serializedObject;
    }
}
