package com.obvetix.veinbreaker;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * VeinBreaker / 主模组
 *
 * English:
 *   Core entrypoint of the VeinBreaker mod. On initialization it:
 *   - loads the persisted config
 *   - registers the vein-mining handler
 *   - logs a concise initialization line (INFO)
 *
 * 简体中文：
 *   VeinBreaker 模组主入口。初始化时：
 *   - 读取持久化配置
 *   - 注册连锁挖矿逻辑
 *   - 输出一行简洁的启动日志（INFO）
 */
public class VeinBreaker implements ModInitializer {
    public static final String MOD_ID = "veinbreaker";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Config is loaded before the handler is registered, so the handler can read settings from
        // its first event.
        VeinBreakerConfig.load();
        VeinMiningHandler.register();
        LOGGER.info("VeinBreaker initialized");
    }
}
