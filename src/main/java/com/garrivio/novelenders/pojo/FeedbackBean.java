/*
 * Carries one feedback entry from JSON: the user's content, contact and image URLs, plus any
 * answer and its time. It can be written to and read from a Parcel. The Parcel constructor,
 * readFromParcel and writeToParcel all use the same field sequence, which must stay in step.
 * isAnswer and getImgUrl give the display code safe answers about the answer text and the image
 * URLs.
 */
package com.garrivio.novelenders.pojo;

import app.notification.StringUtils;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeedbackBean implements Parcelable {

    @JsonField("img")
    private List<String> img;
    @JsonField("answer")
    private String answer;
    @JsonField("contact")
    private String contact;
    @JsonField("content")
    private String content;
    @JsonField("feedback_time")
    private String feedbackTime;
    @JsonField("answer_time")
    private String answerTime;

    public FeedbackBean() {

    }

    /**
     * Reads in the same sequence writeToParcel writes. The image list is read with
     * createStringArrayList to match writeStringList.
     */
    public FeedbackBean(Parcel in) {
        img = in.createStringArrayList();
        answer = in.readString();
        contact = in.readString();
        content = in.readString();
        feedbackTime = in.readString();
        answerTime = in.readString();
    }

    /**
     * Android needs this static CREATOR field to rebuild FeedbackBean instances and arrays from a
     * Parcel.
     */
    public static final Creator<FeedbackBean> CREATOR = new Creator<FeedbackBean>() {
        @Override
        public FeedbackBean createFromParcel(Parcel in) {
            return new FeedbackBean(in);
        }

        @Override
        public FeedbackBean[] newArray(int size) {
            return new FeedbackBean[size];
        }
    };

    public String getAnswer() {
        return answer;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public String getContact() {
        return contact;
    }

    public String getContent() {
        return content;
    }

    public String getFeedbackTime() {
        return feedbackTime;
    }

    public List<String> getImg() {
        return img;
    }

    /**
     * Returns an empty string instead of throwing when img is null or i is out of range. For
     * example, with two URLs, i = 3 gives "".
     */
    public String getImgUrl(int i) {
        try {
            return img.get(i);
        } catch (Exception e) {

        }

        return "";
    }

    /**
     * True when answer is not empty by StringUtils.isEmpty, which marks the feedback as answered.
     */
    public boolean isAnswer() {
        return !StringUtils.isEmpty(answer);
    }

    /**
     * Refills an existing instance with the same reads as the Parcel constructor, in the same
     * sequence.
     */
    public void readFromParcel(Parcel in) {
        img = in.createStringArrayList();
        answer = in.readString();
        contact = in.readString();
        content = in.readString();
        feedbackTime = in.readString();
        answerTime = in.readString();
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedbackTime(String feedbackTime) {
        this.feedbackTime = feedbackTime;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(img);
        dest.writeString(answer);
        dest.writeString(contact);
        dest.writeString(content);
        dest.writeString(feedbackTime);
        dest.writeString(answerTime);
    }
}
