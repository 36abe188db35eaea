/*
 * Stand-in for YSDK's UserRelationRet: the answer to a user info query.
 */
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
