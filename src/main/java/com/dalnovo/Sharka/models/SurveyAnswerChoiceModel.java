package com.dalnovo.Sharka.models;

/**
 * Element type of SurveyAnswerModel's answers_list; nothing reads its values.
 */
public class SurveyAnswerChoiceModel {
}
