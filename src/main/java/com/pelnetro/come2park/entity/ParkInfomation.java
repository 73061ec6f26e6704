/*
 * Serializable record of one published car park notice, holding a topic, synopsis, content,
 * publish time, editor code, view count, status and type, with a plain getter and setter for each
 * field.
 */
package com.pelnetro.come2park.entity;

import java.io.Serializable;

/**
 * 功能作用：停车场信息实体
 */
public class ParkInfomation implements Serializable
{

    /**
     * The int fields default to 0, so a record whose count, status or type was never set reads as
     * 0 rather than as missing.
     */
    private int hits; // 查看次数
    private int status; // 信息状态
    private int type; // 类型
    /**
     * The text fields stay null until they are set, so callers should check them before use.
     */
    private String context; // 内容
    /**
     * The id is a string here, unlike the int id of ArrearageDetail.
     */
    private String id;
    private String publishTime; // 发布时间
    private String staffCode; // 编辑人员Code
    private String synopsis; // 摘要
    private String topic; // 主题

    public String getContext()
    {
        return context;
    }

    public int getHits()
    {
        return hits;
    }

    public String getId()
    {
        return id;
    }

    public String getPublishTime()
    {
        return publishTime;
    }

    public String getStaffCode()
    {
        return staffCode;
    }

    public int getStatus()
    {
        return status;
    }

    public String getSynopsis()
    {
        return synopsis;
    }

    public String getTopic()
    {
        return topic;
    }

    public int getType()
    {
        return type;
    }

    public void setContext(String context)
    {
        this.context = context;
    }

    public void setHits(int hits)
    {
        this.hits = hits;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setPublishTime(String publishTime)
    {
        this.publishTime = publishTime;
    }

    public void setStaffCode(String staffCode)
    {
        this.staffCode = staffCode;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setSynopsis(String synopsis)
    {
        this.synopsis = synopsis;
    }

    public void setTopic(String topic)
    {
        this.topic = topic;
    }

    public void setType(int type)
    {
        this.type = type;
    }

}
