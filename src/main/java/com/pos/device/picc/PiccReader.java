package com.pos.device.picc;

import com.pos.device.SDKException;

/**
 * 非接卡识别类
 */
public final class PiccReader {
    private static final String TAG = "PiccReader";
    /**
     * 寻卡类型A
     */
    public static final int SEARCH_TYPEA = 0;

    /**
     * 寻卡类型B
     */
    public static final int SEARCH_TYPEB = 1;

    /**
     * 寻卡类型：身份证
     */
    public static final int SEARCH_TYPE_IDCARD = 2;

    /**
     * Card type codes run from 0 to 10 and share their values with the search types above. A 2
     * means MIFARE_ULTRALIGHT or SEARCH_TYPE_IDCARD depending on which call produced it.
     */
    public static final int MIFARE_ONE_S50 = 0;

    public static final int MIFARE_ONE_S70 = 1;

    /**
     * Mifare Ultralight卡
     */
    public static final int MIFARE_ULTRALIGHT = 2;

    /**
     * CPU卡 - DES Fire
     */
    public static final int MIFARE_DESFIRE = 3;

    public static final int MIFARE_PRO = 4;

    public static final int MIFARE_PRO_S50 = 5;
    public static final int MIFARE_PRO_S70 = 6;

    public static final int TYPEB = 7;

    public static final int TYPEB_TCL = 8;

    public static final int SONY_FELICA = 9;

    public static final int UNKNOWN_TYPEA = 10;


    /**
     * The MIF_TYPE codes run from 0 to 3 and collide with the search and card type values. An int
     * alone cannot show which set it belongs to.
     */
    public static final int MIF_TYPE_A = 0;

    public static final int MIF_TYPE_B = 1;

    public static final int MIF_TYPE_C1 = 2;

    public static final int MIF_TYPE_C2 = 3;


    /**
     * The constructor is private, so getInstance() is the only way to obtain a reader.
     */
    private PiccReader() {
        throw new RuntimeException();
    }

    /**
     * 获取 PiccReader 实例
     */
    public static PiccReader getInstance() {
        throw new RuntimeException();
    }

    /**
     * 释放 PiccReader 资源
     * @throws SDKException SDK服务异常
     */
    public void release() throws SDKException {
        throw new RuntimeException();
    }

    /**
     * 复位 Reader 模块
     * @throws SDKException SDK服务异常
     */
    public void reset() throws SDKException {
        throw new RuntimeException();
    }

    /**
     * Set the timeout of piccReader
     * @param piccTimeout the timeout to set
     * @throws SDKException SDK服务异常
     */
    public void setTimeout(PiccTimeout piccTimeout) throws SDKException {
        throw new RuntimeException();
    }

    /**
     * Get the timeout of PiccReader
     * @throws SDKException SDK服务异常
     */
    public PiccTimeout getTimeout() throws SDKException {
        throw new RuntimeException();
    }

    /**
     * get current card type
     * @throws SDKException SDK服务异常
     */
    protected static int getCurrentCardType() throws SDKException {
        // This is protected in a final class, so in practice only code in this package can call
        // it. It is static, so it reports a type for the reader as a whole, not for one instance.
        throw new RuntimeException();
    }

    /**
     * Start searching for a PICC card; the result is reported through
     * {@link PiccReaderCallback}.
     * @param searchType search card type
     * @param cb PiccReaderCallback from the main calling thread
     */
    public void startSearchCard(int searchType, PiccReaderCallback cb) {
        throw new RuntimeException();
    }

    /**
     * This overload adds the peerPayPCDSN byte array before the callback. The two-argument form
     * takes no such array.
     */
    public void startSearchCard(int searchType, byte[] peerPayPCDSN ,PiccReaderCallback cb) {
        throw new RuntimeException();
    }

    /**
     * Stop searching for a card.
     * @see #startSearchCard(int, PiccReaderCallback)
     */
    public void stopSearchCard() {
        throw new RuntimeException();
    }

    /**
     * get ATQ info
     */
    public byte[] getATQ() {
        throw new RuntimeException();
    }

    /**
     * get ATS info
     */
    public byte[] getATS() {
        throw new RuntimeException();
    }

    /**
     * get SAK info
     */
    public int getSAK() {
        throw new RuntimeException();
    }

    /**
     * select PICC carrier type
     */
    public int selectCarrierType(int type) {
        throw new RuntimeException();
    }
}
