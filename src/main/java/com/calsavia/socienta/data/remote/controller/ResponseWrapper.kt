package com.calsavia.socienta.data.remote.controller

/**
 * The JSON envelope every REST answer comes in: the payload sits under "data".
 */
class ResponseWrapper<T>(val data: T?)
