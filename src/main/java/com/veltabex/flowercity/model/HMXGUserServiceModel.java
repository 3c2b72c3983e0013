package com.veltabex.flowercity.model;

/**
 * 用户发布的服务模型
 */

public class HMXGUserServiceModel {
}
