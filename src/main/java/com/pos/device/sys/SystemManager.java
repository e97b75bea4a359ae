package com.pos.device.sys;

/**
 * <p>系统管理维护类
 */
public class SystemManager {

    /**
     * 无效的固件
     */
    public static final int FIRMWARE_INVALID = -900;
    /**
     * 未知的固件ID
     */
    public static final int FIRMWARE_ID_UNKNOWN = -901;
    /**
     * 未知的固件版本
     */
    public static final int FIRMWARE_VER_UNKNOWN = -902;
    /**
     * 镜像文件版本过低
     */
    public static final int IMG_FILE_VER_LOW = -903;
    /**
     * 未知错误
     */
    public static final int VERIFY_ERR_UNKNOWN = -1;
    /**
     * 签名标签错误
     */
    public static final int VERIFY_ERR_SIG_MARK = -800;
    /**
     * 过期的签名
     */
    public static final int VERIFY_ERR_EXP_TIME = -801;
    /**
     * 过早的签名
     */
    public static final int VERIFY_ERR_EFFE_TIME = -802;
    /**
     * 不受信任的签名源
     */
    public static final int VERIFY_ERR_SIG_SRC_TYPE = -803;
    /**
     * 验签失败
     */
    public static final int VERIFY_ERR_VERIFY = -804;
    /**
     * 计算哈希失败
     */
    public static final int VERIFY_ERR_HASH = -805;
    /**
     * ELF文件头错误
     */
    public static final int VERIFY_ERR_ELF_HEAD = -806;
    /**
     * 处理CUID出错
     */
    public static final int VERIFY_ERR_PROCESS_CUID = -807;
    /**
     * 不支持的签名方案
     */
    public static final int VERIFY_ERR_NOT_SUPPORT = -808;
    /**
     * FID不匹配
     */
    public static final int VERIFY_FID_MOT_MATCHED = -810;

    /**
     * 升级固件.
     * @param path 固件路径
     */
    public static int updateFirmware(String path) throws Exception {
        // This is the only method here that declares the checked Exception, so callers must catch
        // or rethrow it. The firmware result codes above form the band from -900 to -903.
        throw new RuntimeException();
    }

    /**
     * 软件包安装.
     * @param path 安装包路径
     */
    public static int installApp(String path) {
        throw new RuntimeException();
    }

    /**
     * 卸载应用软件.
     * @param packageName 应用包名
     */
    public static int uninstallApp(String packageName) {
        throw new RuntimeException();
    }

    /**
     * 重启设备
     */
    public static void reboot() {
        throw new RuntimeException();
    }

    /**
     * 开启关闭HOME RECENT按键
     * @param sw 值为true-开启home recent按键，false-关闭home recent按键
     * @param hideStatusBar 是否隐藏状态栏
     */
    public static void setHomeRecentAppKeyEnable(boolean sw, boolean hideStatusBar) {
        // Both flags are applied in the one call. A true sw turns the home and recent keys on, so
        // its sense differs from hideStatusBar, where true hides.
        throw new RuntimeException();
    }

    /**
     * 设置 LauncherApplication 所需要的元数据
     * @param packageName 包名
     * @param className 类名
     */
    public static int writeLauncherPrioAppInfo(String packageName, String className) {
        throw new RuntimeException();
    }

    /**
     * 出厂恢复
     */
    public static void recovery() {
        throw new RuntimeException();
    }

    /**
     * 验证签名
     * @param path 文件路径
     */
    public static int verifyImage(String path) {
        // The result is an int. The VERIFY_* constants form the band from -800 to -810, with no
        // -809 defined, plus -1 for an unknown error. A caller can tell a firmware error from a
        // signature error by its hundreds.
        throw new RuntimeException();
    }

    /**
     * 控制导航栏的显示、隐藏
     * @param flag 导航栏标志
     */
    public static int controlNavigationBar(boolean flag) {
        throw new RuntimeException();
    }

    /**
     * 设置默认的launcher类名
     * @param pckName 包名
     * @param classNameStart 登陆界面全类名
     */
    public static int setDefaultLauncher(String pckName, String classNameStart) {
        throw new RuntimeException();
    }

    /**
     * 设置OTA通道
     * @param flag true打开;false 禁用
     */
    public static int setOTAChannel(boolean flag) {
        throw new RuntimeException();
    }

    /**
     * 关机
     */
    public static void shutdown() {
        throw new RuntimeException();
    }

    /**
     * 取消锁屏.
     */
    public static boolean cancelLockScreen() {
        throw new RuntimeException();
    }

    /**
     * 隐藏/显示状态栏.
     *
     * @param flag {@code true}-隐藏,{@code false}-显示
     */
    public static void setDisableStatusBar(boolean flag) {
        // Here true hides the status bar and false shows it. In setHomeRecentAppKeyEnable, true
        // turns the keys on.
        throw new RuntimeException();
    }

    /**
     * 自定义密码锁屏.
     *
     * @param password 密码
     */
    public static boolean setPinLockScreenPassword(String password) {
        throw new RuntimeException();
    }

    /**
     * 设置系统屏幕休眠时间.
     *
     * @param timeout 时间
     */
    public static boolean setScreenTimeOut(int timeout) {
        throw new RuntimeException();
    }

    /**
     * 设置锁屏时间.
     * @param timeout 时间
     */
    public static boolean setLockTimeOut(int timeout) {
        throw new RuntimeException();
    }

    /**
     * 充电时不休眠.
     * @param flag true：充电时保持唤醒
     */
    public static boolean stayAwakeCharging(boolean flag) {
        throw new RuntimeException();
    }

    /**
     * 获取按键状态.
     * @param keyCodeEvent KeyEvent中的值
     */
    public static int getNavKeyStatus(int keyCodeEvent) {
        // keyCodeEvent takes a KeyEvent key code value, not a custom code.
        throw new RuntimeException();
    }

    /**
     * 关闭电源按键
     * @param flag 若值为true，关闭电源按键功能
     *              若值为false，电源按键恢复正常功能
     */
    public static boolean setPowerKeyDisable(boolean flag) {
        throw new RuntimeException();
    }

}
