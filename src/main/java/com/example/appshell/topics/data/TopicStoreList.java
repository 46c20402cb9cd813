/*
 * ArrayList of TopicStore that adds no members; Topic.STORES uses it.
 */
package com.example.appshell.topics.data;

import java.util.ArrayList;

public class TopicStoreList extends ArrayList<TopicStore> {
}
