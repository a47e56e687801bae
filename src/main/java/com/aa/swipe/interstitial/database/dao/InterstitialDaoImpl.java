/*
 * Holds the Room statements that write and delete rows in the interstitial_config and
 * survey_interstitials tables. The constructor builds each adapter against the same RoomDatabase.
 * Each adapter pairs an SQL string from createQuery with a bind method that fills the ?
 * placeholders from the entity's getters, numbered from 1 in the column order of the string.
 * Inserts use INSERT OR REPLACE, entity deletes match a single column, and a shared statement
 * removes surveys by surveyId.
 */
package com.aa.swipe.interstitial.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import interstitial.entity.InterstitialConfigEntity;
import interstitial.entity.SurveyInterstitialEntity;

import java.util.Collections;
import java.util.List;

public final class InterstitialDaoImpl implements InterstitialsDao {
  /**
   * Every adapter and statement below is created against this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InterstitialConfigEntity> __insertionAdapterOfInterstitialConfigEntity;

  private final EntityInsertionAdapter<SurveyInterstitialEntity> __insertionAdapterOfSurveyInterstitialEntity;

  private final EntityDeletionOrUpdateAdapter<SurveyInterstitialEntity> __deletionAdapterOfSurveyInterstitialEntity;

  private final EntityDeletionOrUpdateAdapter<InterstitialConfigEntity> __deletionAdapterOfInterstitialConfigEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSurveyById;

  public InterstitialDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInterstitialConfigEntity = new EntityInsertionAdapter<InterstitialConfigEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A row that breaks a uniqueness constraint replaces the existing row instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `interstitial_config` (`publicUserId`,`timeToLiveInMinutes`,`lastModifiedInMilli`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InterstitialConfigEntity entity) {
        // Placeholder indexes start at 1 and must follow the column order in the query string
        // above.
        statement.bindString(1, entity.getPublicUserId());
        statement.bindLong(2, entity.getTimeToLiveInMinutes());
        statement.bindLong(3, entity.getLastModifiedInMilli());
      }
    };
    this.__insertionAdapterOfSurveyInterstitialEntity = new EntityInsertionAdapter<SurveyInterstitialEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and passes any other value through: id 0 is
        // written as NULL, id 42 as 42. The 24 placeholders map one to one onto the 24 listed
        // columns.
        return "INSERT OR REPLACE INTO `survey_interstitials` (`id`,`publicUserId`,`surveyId`,`header`,`subtext`,`ctaText`,`imageUrl`,`ctaUrl`,`type`,`startDate`,`endDate`,`ctaType`,`templateId`,`swipeInterval`,`backgroundColor`,`surfaceColor`,`headerColor`,`subtextColor`,`ctaButtonColor`,`ctaTextColor`,`negativeTextColor`,`frequencyType`,`startHour`,`endHour`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SurveyInterstitialEntity entity) {
        statement.bindLong(1, entity.getId());
        // Columns 2 to 6, 9 and 12 are bound without a null check, so those getters must return a
        // value. Every other column after 1 checks for null and binds SQL NULL instead.
        statement.bindString(2, entity.getPublicUserId());
        statement.bindString(3, entity.getSurveyId());
        statement.bindString(4, entity.getHeader());
        statement.bindString(5, entity.getSubtext());
        statement.bindString(6, entity.getCtaText());
        // For example, an entity with no imageUrl stores NULL in column 7, not an empty string.
        if (entity.getImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImageUrl());
        }
        if (entity.getCtaUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCtaUrl());
        }
        statement.bindString(9, entity.getType());
        if (entity.getStartDate() == null) {
          statement.bindNull(10);
        } else {
          // startDate, endDate, swipeInterval, startHour and endHour are nullable numbers. Each is
          // unboxed for bindLong only after its null check, so a null never reaches bindLong.
          statement.bindLong(10, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getEndDate());
        }
        statement.bindString(12, entity.getCtaType());
        if (entity.getTemplateId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTemplateId());
        }
        if (entity.getSwipeInterval() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getSwipeInterval());
        }
        if (entity.getBackgroundColor() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBackgroundColor());
        }
        if (entity.getSurfaceColor() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSurfaceColor());
        }
        if (entity.getHeaderColor() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getHeaderColor());
        }
        if (entity.getSubtextColor() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSubtextColor());
        }
        if (entity.getCtaButtonColor() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCtaButtonColor());
        }
        if (entity.getCtaTextColor() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCtaTextColor());
        }
        if (entity.getNegativeTextColor() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getNegativeTextColor());
        }
        if (entity.getFrequencyType() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getFrequencyType());
        }
        if (entity.getStartHour() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getStartHour());
        }
        if (entity.getEndHour() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getEndHour());
        }
      }
    };
    this.__deletionAdapterOfSurveyInterstitialEntity = new EntityDeletionOrUpdateAdapter<SurveyInterstitialEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the entity's id is bound; its other fields play no part in which row is deleted.
        return "DELETE FROM `survey_interstitials` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SurveyInterstitialEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__deletionAdapterOfInterstitialConfigEntity = new EntityDeletionOrUpdateAdapter<InterstitialConfigEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Config rows match on publicUserId alone, so every row with that user's id is removed
        // whatever its other values.
        return "DELETE FROM `interstitial_config` WHERE `publicUserId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InterstitialConfigEntity entity) {
        statement.bindString(1, entity.getPublicUserId());
      }
    };
    this.__preparedStmtOfDeleteSurveyById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches surveyId, not id, so one call removes every row that shares that surveyId. As a
        // SharedSQLiteStatement, its compiled form is reused across calls instead of being
        // prepared each time.
        final String _query = "DELETE FROM survey_interstitials WHERE surveyId = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
