package com.dalnovo.Sharka.Dev.json_web_service.request.base;

/**
 * Parent class of all response models
 *
 */
public class BaseReponse {

}
